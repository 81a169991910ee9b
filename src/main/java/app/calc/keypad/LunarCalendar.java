package app.calc.keypad;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * The Chinese lunar date of a solar date, and the months and days of a lunar year, reckoned by
 * android.icu.util.ChineseCalendar. A lunar year is numbered by the solar year its new year falls
 * in; months are 1..12 in the static calls and 0-based in getMonth, a leap month carrying the number
 * of the month it follows.
 */
public class LunarCalendar {

    /** ChineseCalendar.EXTENDED_YEAR of the lunar year that begins in solar year 0. */
    private static final int EXTENDED_YEAR_OFFSET = 2637;
    /** Julian day number of 1970-01-01. */
    private static final int EPOCH_JULIAN_DAY = 2440588;
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";

    private final ChineseCalendar chinese = new ChineseCalendar();

    /** The lunar date of the solar date (year, month and day) of the given calendar. */
    public LunarCalendar(Calendar solar) {
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(solar.get(Calendar.YEAR), solar.get(Calendar.MONTH), solar.get(Calendar.DAY_OF_MONTH));
        chinese.set(ChineseCalendar.JULIAN_DAY, (int) (utc.getTimeInMillis() / 86400000L) + EPOCH_JULIAN_DAY);
        chinese.get(ChineseCalendar.DAY_OF_MONTH);
    }

    /** Lunar year, such as 2024 for the year that begins on 2024-02-10. */
    public int getYear() {
        return chinese.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET;
    }

    /** 0-based month number; inside a leap month, the number of the month it follows. */
    public int getMonth() {
        return chinese.get(ChineseCalendar.MONTH);
    }

    public int getDay() {
        return chinese.get(ChineseCalendar.DAY_OF_MONTH);
    }

    public boolean isLeapMonth() {
        return chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
    }

    public boolean isLeap() {
        return isLeapMonth();
    }

    /** Such as "甲辰年闰四月初一": the sexagenary year, the month and the day. */
    public String toLunarText() {
        int cycleYear = chinese.get(ChineseCalendar.YEAR) - 1;
        return "" + STEMS.charAt(cycleYear % 10) + BRANCHES.charAt(cycleYear % 12) + "年"
                + monthName(getMonth() + 1, isLeapMonth()) + dayName(getDay());
    }

    /** The leap month of a lunar year, 1..12, or 0 when it has none. */
    public static int leapMonth(int year) {
        ChineseCalendar month = monthStart(year, 1, false);
        for (int i = 0; i < 13 && month.get(ChineseCalendar.EXTENDED_YEAR) == year + EXTENDED_YEAR_OFFSET; i++) {
            if (month.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
                return month.get(ChineseCalendar.MONTH) + 1;
            }
            month.add(ChineseCalendar.MONTH, 1);
        }
        return 0;
    }

    /** Days (29 or 30) of the leap month of a lunar year, or 0 when it has none. */
    public static int leapMonthDays(int year) {
        int leapMonth = leapMonth(year);
        return leapMonth == 0 ? 0 : monthStart(year, leapMonth, true).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    /** Days (29 or 30) of the regular month 1..12 of a lunar year. */
    public static int monthDays(int year, int month) {
        return monthStart(year, month, false).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    /** 正月..腊月, with 闰 before a leap month: monthName(4, true) is "闰四月". */
    public static String monthName(int month, boolean leap) {
        return (leap ? "闰" : "") + MONTHS[month - 1] + "月";
    }

    /** 初一..初十, 十一..十九, 二十, 廿一..廿九, 三十. */
    public static String dayName(int day) {
        if (day <= 10) {
            return "初" + DIGITS[day - 1];
        }
        if (day % 10 == 0) {
            return DIGITS[day / 10 - 1] + "十";
        }
        return (day < 20 ? "十" : "廿") + DIGITS[day % 10 - 1];
    }

    /** The first day of a lunar month (1..12), the leap one when leap is set. */
    static ChineseCalendar monthStart(int year, int month, boolean leap) {
        ChineseCalendar calendar = new ChineseCalendar();
        calendar.clear();
        calendar.set(ChineseCalendar.EXTENDED_YEAR, year + EXTENDED_YEAR_OFFSET);
        calendar.set(ChineseCalendar.MONTH, month - 1);
        calendar.set(ChineseCalendar.IS_LEAP_MONTH, leap ? 1 : 0);
        calendar.set(ChineseCalendar.DAY_OF_MONTH, 1);
        calendar.get(ChineseCalendar.DAY_OF_MONTH);
        return calendar;
    }

    /** The solar date {year, month 1..12, day} of a lunar date. */
    static int[] toSolar(ChineseCalendar lunar) {
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis((lunar.get(ChineseCalendar.JULIAN_DAY) - (long) EPOCH_JULIAN_DAY) * 86400000L);
        return new int[]{utc.get(Calendar.YEAR), utc.get(Calendar.MONTH) + 1, utc.get(Calendar.DAY_OF_MONTH)};
    }
}
