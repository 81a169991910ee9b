// Stand-in for the Kotlin Android Extensions plugin (Gradle only, gone since Kotlin 1.8): the
// synthetic view properties of layout fragment_me, each looking its view up by id.
package kotlinx.android.synthetic.main.fragment_me

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melvetro.scalculator.R

val Fragment.iv_back: View? get() = view?.findViewById(R.id.iv_back)
val Fragment.vg_feedback: ViewGroup get() = requireView().findViewById(R.id.vg_feedback)
val Fragment.vg_about: ViewGroup get() = requireView().findViewById(R.id.vg_about)
val Fragment.vg_version: ViewGroup get() = requireView().findViewById(R.id.vg_version)
val Fragment.tv_version: TextView get() = requireView().findViewById(R.id.tv_version)
val Fragment.iv_voice: ImageView get() = requireView().findViewById(R.id.iv_voice)
val Fragment.iv_shake: ImageView get() = requireView().findViewById(R.id.iv_shake)
val Fragment.seek_bar: SeekBar get() = requireView().findViewById(R.id.seek_bar)
val Fragment.tv_volume: TextView get() = requireView().findViewById(R.id.tv_volume)
