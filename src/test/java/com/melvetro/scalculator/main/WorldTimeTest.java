/*
 * Tests the world-time tab of the date tools. A controller lets a test pause and destroy the
 * screen, the place picker is built from the intent the tab starts, and the picker's result is
 * handed back as Android would. Clocks are checked against the real time, because the tab updates
 * its text from threads that post to the main looper. Between checks, the helpers sleep for real
 * time and then idle the looper. Zone and locale are pinned to Shanghai and China and put back
 * after each test.
 */
package com.melvetro.scalculator.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvetro.scalculator.FromStart;
import com.melvetro.scalculator.R;
import com.melvetro.scalculator.main.fragment.DateViewPagerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class WorldTimeTest {

    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();
    private ActivityController<DateActivity> screen;
    private DateActivity dates;
    private View tab;
    private IntentForResult pickerStart;
    private UniversalSearchActivity picker;

    @Before
    public void openWorldTimeFromToolsTile() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        Locale.setDefault(Locale.CHINA);
        // Kept as a controller so that a test can drive the lifecycle through to destroy.
        screen = Robolectric.buildActivity(DateActivity.class, FromStart.tapTool(4)).setup();
        dates = screen.get();
        // Page 3 is world time.
        dates.viewPager.setCurrentItem(3, false);
        idle();
        tab = dates.pagerAdapter.getItem(3).getView();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    private static void idle() {
        // idleFor also advances the looper clock, so delayed posts up to 20 ms run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Lets the tab's ticking threads post until the text of that view is no longer the given one. */
    private String tickUntilNot(int id, String old) throws InterruptedException {
        // Allows up to 60 rounds of 50 ms of real sleep, about 3 s, for the threads to post. The
        // text is returned even if it never changed, so callers must assert on it.
        for (int i = 0; i < 60 && text(tab, id).equals(old); i++) {
            Thread.sleep(50);
            idle();
        }
        return text(tab, id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void openPicker() {
        tab.findViewById(R.id.linearLayout_country).performClick();
        // The tab starts the picker for a result. Its intent is kept so the result can be returned
        // against it.
        pickerStart = shadowOf(dates).getNextStartedActivityForResult();
        // visible() attaches the window, so the list rows are laid out and tapRow can find them.
        picker = Robolectric.buildActivity(UniversalSearchActivity.class, pickerStart.intent).setup().visible().get();
        idle();
    }

    /** Taps the row of the list that shows that text; it must be on the screen. */
    private static void tapRow(ListView list, String shown) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                // The child index is turned into an adapter position by adding the first visible
                // position. Only rows on screen are searched, and each row is cast to TextView.
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                return;
            }
        }
        throw new AssertionError(shown + " is not on the screen");
    }

    /** Hands the picker's result back to the date tools, as Android does when it finishes. */
    private void backToTab() {
        // The picker must have called finish, and only then is its result code and intent passed
        // back.
        assertTrue(picker.isFinishing());
        shadowOf(dates).receiveResult(pickerStart.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** How far the shown wall time, read in that zone or offset, lies from now. */
    private static long offNow(String shown, String zoneId) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone(zoneId));
        // Parsed in the given zone, shown wall time turns into an instant, and the result is its
        // absolute distance from now in milliseconds. Callers allow 3000 ms to cover the tick
        // wait.
        return Math.abs(format.parse(shown).getTime() - System.currentTimeMillis());
    }

    @Test
    public void pickingNewYorkBySearchShowsItsStandardAndDaylightSavingTime() throws Exception {
        String here = tickUntilNot(R.id.date_tv_currentTime, "");
        assertEquals("北京，亚洲", text(tab, R.id.tv_current_country));
        assertTrue(offNow(here, "Asia/Shanghai") < 3000);
        // A second tick must change the text, which shows the clock is running and not drawn once.
        assertNotEquals(here, tickUntilNot(R.id.date_tv_currentTime, here));

        openPicker();
        picker.findViewById(R.id.universal_search_search).performClick();
        ((EditText) picker.findViewById(R.id.universal_search_mirror_editor)).setText("纽约");
        idle();
        tapRow(picker.findViewById(R.id.universal_search_mirror_list_view), "纽约，美洲");
        // The picker returns the zone id under the "timezone" extra.
        assertEquals("America/New_York", shadowOf(picker).getResultIntent().getStringExtra("timezone"));
        backToTab();

        assertEquals("纽约，美洲", text(tab, R.id.tv_other_country));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.linear_dst).getVisibility());
        String standard = tickUntilNot(R.id.date_tv_standardTime, "");
        String dst = text(tab, R.id.date_tv_dst);
        // The line that is currently in force depends on the date of the run, so it is chosen from
        // the zone's rules. It must carry the mark string.
        String inForce = TimeZone.getTimeZone("America/New_York").inDaylightTime(new Date()) ? dst : standard;
        String mark = dates.getString(R.string.unit_date_title_4_8);
        assertTrue(inForce.startsWith(mark));
        // Standard time is read at a fixed −5 hours and daylight time at −4, whatever the season.
        assertTrue(offNow(standard.replace(mark, ""), "GMT-05:00") < 3000);
        assertTrue(offNow(dst.replace(mark, ""), "GMT-04:00") < 3000);

        // Leaving the screen ends both ticking threads.
        DateViewPagerFragment worldTime = (DateViewPagerFragment) dates.pagerAdapter.getItem(3);
        // Both sleeps give the threads time to notice the screen has gone, and the idle in between
        // drains any posts they made.
        screen.pause().stop().destroy();
        Thread.sleep(1500);
        idle();
        Thread.sleep(1500);
        assertFalse(worldTime.timeUpdateThread.isAlive());
        // Message 1 is checked so that nothing stays queued for the destroyed tab.
        assertFalse(worldTime.messageHandler.hasMessages(1));
    }

    @Test
    public void searchFiltersByChineseNameOnly() {
        openPicker();
        picker.findViewById(R.id.universal_search_search_1).performClick();
        View mirror = picker.findViewById(R.id.universal_search_mirror);
        assertEquals(View.VISIBLE, mirror.getVisibility());
        EditText editor = picker.findViewById(R.id.universal_search_mirror_editor);
        ListView results = picker.findViewById(R.id.universal_search_mirror_list_view);
        editor.setText("美洲");
        assertEquals(166, results.getAdapter().getCount());
        editor.setText("NIUYUE");
        // Neither pinyin nor a single Latin letter matches, so only Chinese names filter the list.
        assertEquals(0, results.getAdapter().getCount());
        editor.setText("N");
        assertEquals(0, results.getAdapter().getCount());

        editor.setText("东京");
        picker.findViewById(R.id.universal_search_mirror_return).performClick();
        assertEquals(View.GONE, mirror.getVisibility());
        // Returning hides the search and clears its results.
        assertEquals(0, results.getAdapter().getCount());
    }

    @Test
    public void aPlacePickedByLetterWithoutDaylightSavingShowsOneTime() throws Exception {
        openPicker();
        View scroller = picker.findViewById(R.id.bubble_scroller);
        // The bubble scroller splits its height into 26 letter bands. 9.5 / 26 is the middle of
        // the tenth band, J.
        float letterJ = scroller.getHeight() * 9.5f / 26;
        long now = SystemClock.uptimeMillis();
        scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 4, letterJ, 0));
        // The up event has the same time as the down, so it is a plain tap on that letter.
        scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 4, letterJ, 0));
        idle();
        tapRow(picker.findViewById(R.id.universal_search_list_view), "加德满都，亚洲");
        backToTab();

        assertEquals("加德满都，亚洲", text(tab, R.id.tv_other_country));
        // Kathmandu has no daylight saving, so only one time row is shown.
        assertEquals(View.GONE, tab.findViewById(R.id.linear_dst).getVisibility());
        assertTrue(offNow(tickUntilNot(R.id.date_tv_standardTime, ""), "Asia/Kathmandu") < 3000);
    }

    @Test
    public void returnKeyReturnsNothing() {
        openPicker();
        picker.findViewById(R.id.universal_search_return).performClick();
        // The return key finishes with a cancelled result, and backToTab still passes it back.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        backToTab();
        // With no place picked, the tab keeps its placeholder label and an empty time.
        assertEquals(dates.getString(R.string.date_label_place), text(tab, R.id.tv_other_country));
        assertEquals("", text(tab, R.id.date_tv_standardTime));
    }
}
