package app.calc.keypad;

import android.icu.util.ChineseCalendar;

/**
 * Lunar to solar dates for the date pickers, whose month wheel lists a leap month right after its
 * regular month.
 */
public class LunarConverter {

    /**
     * The solar date {year, month 1..12, day} of a lunar date. month is the 1-based position on the
     * month wheel, with the leap entry sent as position + 12: with leap month 4, positions 1..4 are
     * months 1..4, 17 is the leap fourth month and 6..13 are months 5..12.
     */
    public static int[] lunarToSolar(int lunarYear, int month, int day) {
        int leapMonth = LunarCalendar.leapMonth(lunarYear);
        boolean leap = month >= 14;
        if (leap) {
            month -= 13;
        } else if (leapMonth > 0 && month > leapMonth) {
            month--;
        }
        ChineseCalendar lunar = LunarCalendar.monthStart(lunarYear, month, leap);
        lunar.set(ChineseCalendar.DAY_OF_MONTH, day);
        return LunarCalendar.toSolar(lunar);
    }
}
