package com.melvetro.scalculator.other;

import com.melvetro.scalculator.keep.INoProguard;

/**
 * Holder of one date span in seven forms, with no logic. Every field starts null, and the setters
 * accept any value, null included.
 */
public class SevenTextHolder implements INoProguard {
    /**
     * Private fields, unlike FourTextHolder and FlaggedTextHolder, so reads and writes go through
     * the accessors below.
     */
    private String days;
    private String workdays;
    private String weeksAndDays;
    private String monthsAndDays;
    private String yearsMonthsAndDays;
    private String hoursAndMinutes;
    private String minutes;

    /**
     * 获取 days
     * @return 返回 days
     */
    public String getDays() {
        return days;
    }

    /**
     * 设置 days
     * @param days days
     */
    public void setDays(String days) {
        this.days = days;
    }

    /**
     * 获取 workdays
     * @return 返回 workdays
     */
    public String getWorkdays() {
        return workdays;
    }

    /**
     * 设置 workdays
     * @param workdays workdays
     */
    public void setWorkdays(String workdays) {
        this.workdays = workdays;
    }

    /**
     * 获取 weeksAndDays
     * @return 返回 weeksAndDays
     */
    public String getWeeksAndDays() {
        return weeksAndDays;
    }

    /**
     * 设置 weeksAndDays
     * @param weeksAndDays weeksAndDays
     */
    public void setWeeksAndDays(String weeksAndDays) {
        this.weeksAndDays = weeksAndDays;
    }

    /**
     * 获取 monthsAndDays
     * @return 返回 monthsAndDays
     */
    public String getMonthsAndDays() {
        return monthsAndDays;
    }

    /**
     * 设置 monthsAndDays
     * @param monthsAndDays monthsAndDays
     */
    public void setMonthsAndDays(String monthsAndDays) {
        this.monthsAndDays = monthsAndDays;
    }

    /**
     * 获取 yearsMonthsAndDays
     * @return 返回 yearsMonthsAndDays
     */
    public String getYearsMonthsAndDays() {
        return yearsMonthsAndDays;
    }

    /**
     * 设置 yearsMonthsAndDays
     * @param yearsMonthsAndDays yearsMonthsAndDays
     */
    public void setYearsMonthsAndDays(String yearsMonthsAndDays) {
        this.yearsMonthsAndDays = yearsMonthsAndDays;
    }

    /**
     * 获取 hoursAndMinutes
     * @return 返回 hoursAndMinutes
     */
    public String getHoursAndMinutes() {
        return hoursAndMinutes;
    }

    /**
     * 设置 hoursAndMinutes
     * @param hoursAndMinutes hoursAndMinutes
     */
    public void setHoursAndMinutes(String hoursAndMinutes) {
        this.hoursAndMinutes = hoursAndMinutes;
    }

    /**
     * 获取 minutes
     * @return 返回 minutes
     */
    public String getMinutes() {
        return minutes;
    }

    /**
     * 设置 minutes
     * @param minutes minutes
     */
    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }
}
