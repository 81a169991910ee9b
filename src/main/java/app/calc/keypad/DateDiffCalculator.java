/*
 * Computes the gap between two instants in several forms and fills a SevenTextHolder with the
 * texts: calendar days, total minutes, hours and minutes, years-months-days, months-days,
 * weeks-days and workdays. The earlier date always goes into helpCalendarOld and the later one
 * into helpCalendarNew, with a one-day shift chosen by the contain flag. A leading minus marks an
 * end earlier than begin. daysBetween supplies the day count that the week and workday figures
 * build on.
 */
package app.calc.keypad;

import com.melvetro.scalculator.other.SevenTextHolder;

import java.util.Calendar;
import java.util.Date;

public class DateDiffCalculator {
    /**
     * 计算组装两个日期计算结果
     */
    public static SevenTextHolder computeDateDiff(Date begin, Date end, boolean contain) {
        String minus = "";
        Calendar helpCalendarOld = Calendar.getInstance();
        Calendar helpCalendarNew = Calendar.getInstance();
        Calendar unshiftedEnd = null;
        // The shifts keep both directions in step: without contain the count is the plain day gap,
        // with contain it is one day more, and a reversed pair counts the same days as the swapped
        // forward pair, only signed.
        if (getMillisBetween(begin, end) >= 0) {
            helpCalendarOld.setTime(begin);
            helpCalendarNew.setTime(end);
            if (contain) {
                //包含截止日期时结束日期加1
                helpCalendarNew.add(Calendar.DATE, 1);
            }
        } else {
            helpCalendarOld.setTime(end);
            //判断是否包含截止日期，如果包含开始日期不变，若果不包含开始日期加1
            if (!contain) {
                helpCalendarOld.add(Calendar.DATE, 1);
            }
            helpCalendarNew.setTime(begin);
            helpCalendarNew.add(Calendar.DATE, 1);
            minus = "-";
        }
        // Copied before the month borrow below moves helpCalendarNew back, so the workday formula
        // still sees the weekday of the later date.
        unshiftedEnd = (Calendar) helpCalendarNew.clone();
        SevenTextHolder holder = new SevenTextHolder();
        //计算天数和小时分
        int betweenDays = daysBetween(helpCalendarOld, helpCalendarNew);
        if (betweenDays == 0) {
            holder.setDays(betweenDays + "天");
        } else {
            holder.setDays(minus + betweenDays + "天");
        }
        // Uses the raw instants, so the minute and hour texts ignore the contain shift.
        long millis = getMillisBetween(begin, end);
        int minutes = (int) (millis % (60 * 60 * 1000)) / (60 * 1000);
        minutes = Math.abs(minutes);
        int hours = (int) (millis / (60 * 60 * 1000));
        hours = Math.abs(hours);
        holder.setMinutes(minus + Math.abs((int) (millis / (60 * 1000))) + "分钟");
        holder.setHoursAndMinutes(minus + hours + "小时" + minutes + "分钟");
        // Cleared only after the hour and minute texts are built, so those texts keep the sign
        // even when the day count is zero.
        if (betweenDays == 0) {
            minus = "";
        }
        //计算年月日
        int oldYear = helpCalendarOld.get(Calendar.YEAR);
        int oldMonth = helpCalendarOld.get(Calendar.MONTH) + 1;
        int oldDay = helpCalendarOld.get(Calendar.DAY_OF_MONTH);
        int newYear = helpCalendarNew.get(Calendar.YEAR);
        int newMonth = helpCalendarNew.get(Calendar.MONTH) + 1;
        int newDay = helpCalendarNew.get(Calendar.DAY_OF_MONTH);

        int yearsBetween = newYear - oldYear;
        int monthsBetween = newMonth - oldMonth;
        int daysBetween = newDay - oldDay;

        // Borrows the length of the month before helpCalendarNew's month: going from day 25 to day
        // 10 of the month after a 30-day month gives -15 + 30 = 15 days and one month fewer.
        if (daysBetween < 0) {
            monthsBetween--;
            helpCalendarNew.add(Calendar.MONTH, -1);
            daysBetween += helpCalendarNew.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        if (monthsBetween < 0) {
            yearsBetween--;
            monthsBetween += 12;
        }
        String yearsAndMonthsAndDays = minus + yearsBetween + "年" + monthsBetween + "月" + daysBetween + "天";
        holder.setYearsMonthsAndDays(yearsAndMonthsAndDays);

        monthsBetween = yearsBetween > 0 ? monthsBetween + yearsBetween * 12 : monthsBetween;
        String monthsAndDays = minus + monthsBetween + "月" + daysBetween + "天";
        holder.setMonthsAndDays(monthsAndDays);

        int weeksBetween = betweenDays / 7;
        int reminingDaysBetween = betweenDays % 7;
        String weeksAndDays = minus + weeksBetween + "周" + reminingDaysBetween + "天";
        holder.setWeeksAndDays(weeksAndDays);
        int daysBetweenWithoutWeek = 0;

        // Counts Monday to Friday from the start day up to, but not including, the later date,
        // with Monday as 1 and Sunday as 7. For a Wednesday start with 10 days up to a Saturday,
        // the first week gives 6 - 3 = 3, the full weeks give (10 - 5) / 7 * 5 = 0, and the last
        // week gives 5, for a total of 8.
        if (betweenDays > 6) {
            int firstDayWeekIndex = helpCalendarOld.get(Calendar.DAY_OF_WEEK);
            int lastDayWeekIndex = unshiftedEnd.get(Calendar.DAY_OF_WEEK);
            firstDayWeekIndex--;
            if (firstDayWeekIndex == 0) {
                firstDayWeekIndex = 7;
            }
            lastDayWeekIndex--;
            if (lastDayWeekIndex == 0) {
                lastDayWeekIndex = 7;
            }
            if (firstDayWeekIndex <= 5) {
                daysBetweenWithoutWeek = 6 - firstDayWeekIndex;
            }
            daysBetweenWithoutWeek += (betweenDays - (8 - firstDayWeekIndex)) / 7 * 5;
            if (lastDayWeekIndex > 5) {
                daysBetweenWithoutWeek += 5;
            }
            else {
                daysBetweenWithoutWeek += lastDayWeekIndex - 1;
            }
        } else {
            // 默认使用逐日累加的方式
            for (int i = 0; i < betweenDays; i++) {
                // Short spans are walked one day at a time from the start day, and each day before
                // the later date that is not a Saturday or Sunday is counted.
                if (helpCalendarOld.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY && helpCalendarOld.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    daysBetweenWithoutWeek++;
                }
                helpCalendarOld.add(Calendar.DATE, 1);
            }
        }

        holder.setWorkdays(minus + daysBetweenWithoutWeek + "天");
        return holder;
    }

    /**
     * 两个日期间的相差天数
     */
    public static int daysBetween(Calendar calendar1, Calendar calendar2) {
        // Works on clones truncated to midnight, so callers' calendars are unchanged. A day across
        // a daylight-saving change is 23 or 25 hours long, so the quotient is rounded.
        calendar1 = (Calendar) calendar1.clone();
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        calendar2 = (Calendar) calendar2.clone();
        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MILLISECOND, 0);
        long time1 = calendar1.getTimeInMillis();
        long time2 = calendar2.getTimeInMillis();
        // The time of day is dropped first, so 23:00 to 01:00 the next day counts as 1.
        return (int) Math.round((time2 - time1) / (1000 * 3600 * 24.0));
    }

    public static String weekdayName(Calendar calendar) {
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                return "周日";
            case 2:
                return "周一";
            case 3:
                return "周二";
            case 4:
                return "周三";
            case 5:
                return "周四";
            case 6:
                return "周五";
            case 7:
                return "周六";
            default:
                return "";
        }
    }

    private static long getMillisBetween(Date begin, Date end) {
        // Positive when end is after begin.
        return end.getTime() - begin.getTime();
    }

}
