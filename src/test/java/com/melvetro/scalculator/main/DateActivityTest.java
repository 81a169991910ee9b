/*
 * Runs the four date tools the way a user would: the span between two picked times, a lunar date
 * with its solar date, and a date plus or minus an amount. It also calls DateDiffCalculator
 * directly to check workdays and a span across a clock change. Each test pins the default zone and
 * locale to Shanghai and China, because the expected strings contain weekday names and day
 * boundaries. The defaults are put back afterwards. Pages are reached through the activity's
 * ViewPager and adapter, and the main looper is idled after each tap so that dialogs and views are
 * in place before they are read.
 */
package com.melvetro.scalculator.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvetro.scalculator.FromStart;
import com.melvetro.scalculator.R;
import com.melvetro.scalculator.other.SevenTextHolder;
import com.melvetro.scalculator.widget.WheelView;

import app.calc.keypad.DateDiffCalculator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateActivityTest {

    /**
     * JUnit builds a new instance for each test, so these fields capture the defaults before
     * pinZone changes them.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();
    private DateActivity activity;

    @Before
    public void pinZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        Locale.setDefault(Locale.CHINA);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    /** Opens the date tools from the tools tile, as a user does. */
    private void openFromToolsTile() {
        activity = FromStart.openTool(DateActivity.class, 4);
    }

    private static void idle() {
        // Runs the posted work such as dialog display and fragment layout before the next step
        // reads views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View page(int tab) {
        // Switches without smooth scrolling, so no animation has to run.
        activity.viewPager.setCurrentItem(tab, false);
        idle();
        // The fragment's view exists only once the idle above has let the page attach.
        return activity.pagerAdapter.getItem(tab).getView();
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Turns the wheels of the picker shown last and confirms; a -1 leaves that wheel alone. */
    private static void pick(int... items) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wheels fill in this order: year, month, day, hour, minute. Passing fewer items
        // leaves the later wheels alone.
        int[] wheels = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min};
        for (int i = 0; i < items.length; i++) {
            if (items[i] >= 0) {
                ((WheelView) dialog.findViewById(wheels[i])).setCurrentItem(items[i]);
            }
        }
        dialog.findViewById(R.id.positive_button).performClick();
        idle();
    }

    /** The span page with 2024-01-01 08:00 to 2024-03-01 08:00 picked, from the tools tile. */
    private View spanFromJanuaryFirstToMarchFirst2024() {
        openFromToolsTile();
        View span = page(0);
        tap(span, R.id.linearLayout_beginTime);
        // The year wheel begins at 1901, so its index is year − 1901. Month and day are
        // zero-based, so 0, 0 means January 1.
        pick(2024 - 1901, 0, 0, 8, 0);
        tap(span, R.id.linear_end_time);
        pick(2024 - 1901, 2, 0, 8, 0);
        return span;
    }

    @Test
    public void spanBetweenTwoPickedDateTimes() {
        View span = spanFromJanuaryFirstToMarchFirst2024();

        assertEquals("2024年01月01日 周一 08:00", text(span, R.id.date_tv_beginTime));
        assertEquals("2024年03月01日 周五 08:00", text(span, R.id.date_tv_endTime));
        // 2024 is a leap year: 31 January days plus 29 February days make 60.
        assertEquals("60天", text(span, R.id.date_tv_day));
        // Monday January 1 to February 29 is 8 full weeks (40 workdays) plus Monday to Thursday,
        // giving 44.
        assertEquals("44天", text(span, R.id.date_tv_day1));
        assertEquals("8周4天", text(span, R.id.date_tv_week));
        assertEquals("2月0天", text(span, R.id.date_tv_month));
        assertEquals("0年2月0天", text(span, R.id.date_tv_year));
        // 60 days × 24 = 1440 hours, and × 60 = 86400 minutes.
        assertEquals("1440小时0分钟", text(span, R.id.date_tv_hour));
        assertEquals("86400分钟", text(span, R.id.date_tv_minute));
    }

    @Test
    public void includeEndAddsTheEndDayWhateverTheFirstDayOfTheWeek() {
        View span = spanFromJanuaryFirstToMarchFirst2024();
        // Turning on the switch counts March 1, a Friday, which adds one day and one workday to
        // each count.
        tap(span, R.id.contain_switch);

        assertEquals("61天", text(span, R.id.date_tv_day));
        assertEquals("45天", text(span, R.id.date_tv_day1));
        assertEquals("8周5天", text(span, R.id.date_tv_week));
        assertEquals("2月1天", text(span, R.id.date_tv_month));

        // A Monday-first locale counts the same workdays: Mon 2024-01-01 and 12 days have 10.
        Locale.setDefault(Locale.UK);
        SevenTextHolder twelveDays = DateDiffCalculator.computeDateDiff(
                new GregorianCalendar(2024, 0, 1).getTime(), new GregorianCalendar(2024, 0, 13).getTime(), false);
        assertEquals("10天", twelveDays.getWorkdays());
    }

    @Test
    public void dayCountHoldsAcrossDaylightSaving() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // March 10, 2024 falls inside this span in New York, so the span is 19 days less one hour.
        // Dividing milliseconds by a whole day would give 18, and 19 is expected.
        SevenTextHolder span = DateDiffCalculator.computeDateDiff(
                new GregorianCalendar(2024, 2, 1).getTime(), new GregorianCalendar(2024, 2, 20).getTime(), false);
        assertEquals("19天", span.getDays());
        assertEquals("0月19天", span.getMonthsAndDays());
    }

    @Test
    public void lunarDateInALeapMonthShowsItsSolarDate() {
        openFromToolsTile();
        View reckon = page(1);
        tap(reckon, R.id.linearLayout_beginTime);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.lunar_select_layout).performClick();
        WheelView months = picker.findViewById(R.id.month);
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(2023 - 1901);
        // 2023 has a leap second month, so the month wheel holds 13 entries and the leap month
        // sits at index 2.
        assertEquals(13, months.getAdapter().getItemsCount());
        assertEquals("闰二月", months.getAdapter().getItemText(2));
        // The year wheel stays as set above, the leap month is picked, and the day is the first.
        pick(-1, 2, 0);

        assertEquals("农历 癸卯年闰二月初一", text(reckon, R.id.date_tv_beginTime));
        assertEquals("公历 2023年03月22日", text(reckon, R.id.date_tv_endTime));
    }

    @Test
    public void dateMinusHoursCrossesMidnight() {
        openFromToolsTile();
        View calc = page(2);
        tap(calc, R.id.linearLayout_beginTime);
        // The date is March 1, 2024 at 01:30.
        pick(2024 - 1901, 2, 0, 1, 30);
        tap(calc, R.id.btn_calculation_result);
        // Calculating with no amount entered only shows this toast.
        assertEquals(activity.getString(R.string.unit_date_title_4_5), ShadowToast.getTextOfLatestToast());

        tap(calc, R.id.img_choose_type);
        // The unit list opens in a popup window, not a dialog, so it is found through the
        // application's latest popup.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_hour);
        assertEquals("小时", text(calc, R.id.date_tv_choose_type));
        ((EditText) calc.findViewById(R.id.date_et_input)).setText("-3");
        tap(calc, R.id.btn_calculation_result);
        // 01:30 minus 3 hours goes back past midnight to February 29, a Thursday, at 22:30.
        assertEquals("2024年02月29日  周四  22:30", text(calc, R.id.tv_show_calculation_result));
    }
}
