/*
 * Drives a settings screen with sound and vibration switches, a volume slider, and entries that
 * open feedback, about and an update check. Each switch reads its stored flag through MmkvUtil,
 * writes the inverse, redraws itself and posts an EventBus event carrying the new state. The
 * slider value is stored as a percentage and mapped onto STREAM_MUSIC against the stream's
 * maximum. The stored percentage is applied to the stream as soon as the view is created, and
 * again each time the slider is released.
 */
package app.calculator.ui

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import app.about.AboutHelper
import app.base.BaseFragment
import app.config.AppConfig
import app.feedback.FeedbackHelper
import app.util.MmkvUtil
import com.melvetro.scalculator.R
import com.melvetro.scalculator.event.SoundChangeEvent
import com.melvetro.scalculator.event.VibrateChangeEvent
import com.tencent.bugly.beta.Beta
import kotlinx.android.synthetic.main.fragment_me.*
import org.greenrobot.eventbus.EventBus
import kotlin.math.roundToInt

class SettingsFragment : BaseFragment() {

    private var showBack: Boolean = false
    /**
     * Replaced by the stream's real maximum when AudioManager is available; both volume mappings
     * scale by this value.
     */
    private var maxVolume = 100
    /**
     * Holds the music stream level read just before the stored percentage is applied.
     */
    private var savedVolume = 0

    override fun onHandleArguments(bundle: Bundle) {
        showBack = bundle.getBoolean(SHOW_BACK_KEY)
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_me
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iv_back?.visibility = View.GONE
        if (showBack) {
            iv_back?.visibility = View.VISIBLE
            iv_back?.setOnClickListener(this::onBackClick)
        }
        vg_feedback.setOnClickListener(this::onFeedbackClick)
        vg_about.setOnClickListener(this::onAboutClick)
        vg_version.setOnClickListener(this::onVersionClick)
        tv_version.text = "当前版本：v9.11.6"

        // 声音开关
        if (MmkvUtil.getBoolean(AppConfig.ConfigKeys.SOUND_ENABLED, true)) {
            // A missing key counts as true, so sound starts enabled and the switch shows open.
            iv_voice.setBackgroundResource(R.drawable.switch_open)
        } else {
            iv_voice.setBackgroundResource(R.drawable.switch_close)
        }
        iv_voice.setOnClickListener(this::onVoiceToggleClick)

        // 震动开关
        if (MmkvUtil.getBoolean(AppConfig.ConfigKeys.VIBRATE_ENABLED, true)) {
            // Like sound, vibration counts as enabled when nothing is stored yet.
            iv_shake.setBackgroundResource(R.drawable.switch_open)
        } else {
            iv_shake.setBackgroundResource(R.drawable.switch_close)
        }
        iv_shake.setOnClickListener(this::onShakeToggleClick)

        //音量设置
        val volume = MmkvUtil.getInt(AppConfig.ConfigKeys.VOLUME, 35)
        // The cast is nullable, so if the service is unavailable the volume steps are skipped
        // through the safe calls.
        val audioManager = mActivity.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

        audioManager?.let {
            maxVolume = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            savedVolume = it.getStreamVolume(AudioManager.STREAM_MUSIC)
            // Example: a stored 35 with a stream maximum of 15 gives 15 × 0.35 = 5.25, which
            // rounds to 5. The flag suppresses the sound and vibration feedback for the change.
            it.setStreamVolume(AudioManager.STREAM_MUSIC, (maxVolume * (volume / 100F)).roundToInt(), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
        }
        // The label and slider start at the stored percentage, not at the stream's current level.
        tv_volume.text = volume.toString()
        seek_bar.progress = volume
        seek_bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label follows the drag live, but nothing is saved or applied until the touch
                // is released.
                tv_volume.text = progress.toString()
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // On release, the percentage is saved, then scaled onto the stream; a value of 100
                // sets the stream to maxVolume.
                MmkvUtil.putInt(AppConfig.ConfigKeys.VOLUME, seek_bar.progress)

                audioManager?.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    (maxVolume * (seek_bar.progress / 100F)).roundToInt(),
                    AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
                )
            }
        })
    }

    private fun onBackClick(view: View) {
        mActivity?.finish()
    }

    private fun onFeedbackClick(view: View) {
        FeedbackHelper.openFeedback(mActivity)
    }

    private fun onAboutClick(view: View) {
        AboutHelper.openAbout(mActivity)
    }

    private fun onVersionClick(view: View) {
        // Asks the Bugly Beta module for an upgrade check on each tap.
        Beta.checkUpgrade(true, false)
    }

    private fun onVoiceToggleClick(view: View) {
        // Uses the same true default as onViewCreated, so the first tap on a fresh install turns
        // sound off: true is read, false is stored, the switch shows closed and isOpen is false.
        val value = MmkvUtil.getBoolean(AppConfig.ConfigKeys.SOUND_ENABLED, true)
        MmkvUtil.putBoolean(AppConfig.ConfigKeys.SOUND_ENABLED, !value)
        if (!value) {
            iv_voice.setBackgroundResource(R.drawable.switch_open)
        } else {
            iv_voice.setBackgroundResource(R.drawable.switch_close)
        }
        // The event is posted after the new value is stored, so a subscriber that rereads MmkvUtil
        // sees the same state.
        SoundChangeEvent().apply {
            isOpen = !value
            EventBus.getDefault().post(this)
        }
    }

    private fun onShakeToggleClick(view: View) {
        // Follows the same read, invert, store and post sequence as the sound switch, using
        // VIBRATE_ENABLED instead.
        val value = MmkvUtil.getBoolean(AppConfig.ConfigKeys.VIBRATE_ENABLED, true)
        MmkvUtil.putBoolean(AppConfig.ConfigKeys.VIBRATE_ENABLED, !value)
        if (!value) {
            iv_shake.setBackgroundResource(R.drawable.switch_open)
        } else {
            iv_shake.setBackgroundResource(R.drawable.switch_close)
        }
        VibrateChangeEvent().apply {
            isOpen = !value
            EventBus.getDefault().post(this)
        }
    }

    companion object {
        /**
         * Has the same key string as ConverterListFragment's constant, but each fragment reads
         * only its own.
         */
        const val SHOW_BACK_KEY = "showBack"
    }
}
