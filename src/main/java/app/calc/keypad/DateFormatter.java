package app.calc.keypad;

/**
 * Texts of the date pickers: the weekday of a Calendar.DAY_OF_WEEK value and two-digit numbers.
 */
public class DateFormatter {

    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** "周日".."周六" for Calendar.DAY_OF_WEEK 1..7. */
    public static String weekdayName(int dayOfWeek) {
        return WEEKDAYS[dayOfWeek - 1];
    }

    /** The same name as weekdayName, under the name the date-time picker calls. */
    public static String getWeekName(int dayOfWeek) {
        return weekdayName(dayOfWeek);
    }

    /** Zero-padded to two digits: 7 gives "07". */
    public static String formatNumber(int number) {
        return number < 10 && number >= 0 ? "0" + number : String.valueOf(number);
    }
}
