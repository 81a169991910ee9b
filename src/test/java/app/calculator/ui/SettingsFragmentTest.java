package app.calculator.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chif.about.view.SwitchButton;
import com.chif.feedback.activity.FeedbackMainActivity;
import com.melvetro.scalculator.R;
import com.melvetro.scalculator.event.SoundChangeEvent;
import com.melvetro.scalculator.event.VibrateChangeEvent;
import com.melvetro.scalculator.main.HomeTabLayout;
import com.melvetro.scalculator.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.about.AboutActivity;
import app.config.AppConfig;
import app.util.MmkvUtil;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Set by the subscriber methods below; they stay null unless the matching event is posted
     * while the test instance is registered.
     */
    private SoundChangeEvent soundEvent;
    private VibrateChangeEvent vibrateEvent;

    @Subscribe
    public void onSound(SoundChangeEvent event) {
        soundEvent = event;
    }

    @Subscribe
    public void onVibrate(VibrateChangeEvent event) {
        vibrateEvent = event;
    }

    /** Starts the app and opens the "me" tab; returns its page. */
    private static View openMe() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        HomeTabLayout tabs = activity.findViewById(R.id.home_tab_layout);
        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The seek bar is found in the activity and its root view is taken as the page, so later
        // lookups search the whole window.
        return activity.findViewById(R.id.seek_bar).getRootView();
    }

    private static int iconOf(View page, int id) {
        // getCreatedFromResId gives the drawable resource the background was inflated from, which
        // tells the open and closed switch images apart.
        return shadowOf(page.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static int switchIcon(boolean open) {
        return open ? R.drawable.switch_open : R.drawable.switch_close;
    }

    @Test
    public void switchesKeepTheirStateInANewPageAndPostTheirEvents() {
        // No store clearing happens here, so the current values are read with a default of true,
        // and their opposites are expected after the taps.
        boolean sound = MmkvUtil.getBoolean(AppConfig.ConfigKeys.SOUND_ENABLED, true);
        boolean vibrate = MmkvUtil.getBoolean(AppConfig.ConfigKeys.VIBRATE_ENABLED, true);
        View page = openMe();
        assertEquals(switchIcon(sound), iconOf(page, R.id.iv_voice));
        // Registering only around the two clicks keeps the fields to the events those clicks post.
        EventBus.getDefault().register(this);
        page.findViewById(R.id.iv_voice).performClick();
        page.findViewById(R.id.iv_shake).performClick();
        EventBus.getDefault().unregister(this);
        assertEquals(!sound, soundEvent.isOpen);
        assertEquals(!vibrate, vibrateEvent.isOpen);

        // A new activity and page show the flipped icons, so both switches kept the state the taps
        // set.
        View again = openMe();
        assertEquals(switchIcon(!sound), iconOf(again, R.id.iv_voice));
        assertEquals(switchIcon(!vibrate), iconOf(again, R.id.iv_shake));
    }

    @Test
    public void volumeBarSetsTheMusicVolumeAndKeepsIt() {
        SeekBar bar = openMe().findViewById(R.id.seek_bar);
        bar.setProgress(80);
        // setProgress does not report a finished drag, so onStopTrackingTouch is called directly,
        // as lifting a finger would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Progress 80 maps to 80 percent of the stream maximum, rounded; a maximum of 15 would
        // give 12.
        assertEquals(Math.round(max * 0.8f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The music volume is zeroed outside the app, yet the next page shows 80 and sets the
        // stream back to 80 percent, so the kept value wins over the current system volume.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        TextView volume = openMe().findViewById(R.id.tv_volume);
        assertEquals("80", volume.getText().toString());
        assertEquals(Math.round(max * 0.8f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void feedbackAboutAndVersionRowsDoTheirJobs() {
        Application app = RuntimeEnvironment.getApplication();
        View page = openMe();
        page.findViewById(R.id.vg_feedback).performClick();
        // getNextStartedActivity hands back and consumes each started intent, so each assertion
        // sees the intent of the row just tapped.
        assertEquals(FeedbackMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.vg_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.vg_version).performClick();
        assertEquals("未发现新版本", ShadowToast.getTextOfLatestToast());
    }

    private static RecyclerView aboutMenu() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return about.findViewById(R.id.rv_about_menu);
    }

    @Test
    public void aboutAdsSwitchKeepsItsStateAndPermissionRowOpensAppDetails() {
        RecyclerView menu = aboutMenu();
        // The first menu row's extra text holds the version name.
        assertEquals("v9.11.6", ((TextView) menu.getChildAt(0).findViewById(R.id.tv_extra)).getText().toString());
        View adsRow = menu.getChildAt(2).findViewById(R.id.layout_menu_item);
        // The ads switch is read before the tap, and a newly set-up AboutActivity must show the
        // opposite state.
        boolean before = ((SwitchButton) menu.getChildAt(2).findViewById(R.id.sb_switch)).isChecked();
        adsRow.performClick();
        assertEquals(!before, ((SwitchButton) aboutMenu().getChildAt(2).findViewById(R.id.sb_switch)).isChecked());

        menu.getChildAt(1).findViewById(R.id.layout_menu_item).performClick();
        // The second row starts the system app-details screen, with this app's package as package:
        // data.
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.melvetro.scalculator", details.getDataString());
    }
}
