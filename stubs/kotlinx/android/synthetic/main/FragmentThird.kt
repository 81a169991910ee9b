// Stand-in for the Kotlin Android Extensions plugin (Gradle only, gone since Kotlin 1.8): the
// synthetic view properties of layout fragment_third, each looking its view up by id.
package kotlinx.android.synthetic.main.fragment_third

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.melvetro.scalculator.R

val Fragment.iv_back: View? get() = view?.findViewById(R.id.iv_back)
val Fragment.rv_converts: RecyclerView get() = requireView().findViewById(R.id.rv_converts)
