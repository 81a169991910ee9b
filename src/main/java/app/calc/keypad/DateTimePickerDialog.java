/*
 * A bottom-anchored dialog with five wheels for year, month, day, hour and minute, in either solar
 * or lunar mode. The constructor stores the date in fields through init, which builds the window
 * and buttons and then calls setupWheels to fill every wheel and attach change listeners that
 * rebuild the day list and refresh the weekday text. The getSelected methods read the wheel
 * positions back, converting lunar positions to a solar date through LunarConverter, so callers
 * always get a solar year, a 0-based month and a day. Confirming copies the wheel values into the
 * fields before notifying the listener. Cancelling or the negative button re-runs setupWheels from
 * those fields, restoring the wheels to the last confirmed date. An hour or minute of -1 marks an
 * all-day value: the time wheels are hidden and getSelectedCalendar uses 9:00.
 */
package app.calc.keypad;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 描述:自定义年月日时分对话框
 */
public class DateTimePickerDialog extends Dialog implements DialogInterface.OnCancelListener {
    /**
     * The year wheel spans 1901 to 2049 inclusive, so it has 149 items and index 0 is 1901.
     */
    private static int minYear = 1901;
    private static int maxYear = 2049;

    /**
     * True when the wheels show Gregorian values. False when they show lunar month and day names.
     */
    private boolean solarCalendar;
    private boolean allDay;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    /**
     * Each instance keeps the views found by its own init.
     */
    private TextView weekText;
    private LinearLayout weekLayout;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    /**
     * Chooses which of the two titles init shows.
     */
    private boolean isStartTime = true;
    private OnConfirmListener confirmListener;
    /**
     * When true, setupWheels turns scrolling off on all five wheels and uses the untinted selected
     * style.
     */
    private boolean disableScroll = false;//滑动停止滚动
    /**
     * When this equals 1, init also tints the negative button with themeColor.
     */
    public int theme;
    /**
     * Colour used for the weekday text, the positive button and the selected item of every wheel.
     */
    public int themeColor;

    /**
     * The month must be Calendar's 0-based month. When allDay is true, -1 is passed for hour and
     * minute, and init derives the allDay field from those -1 values instead of from the
     * parameter.
     */
    public DateTimePickerDialog(Context context, boolean solar, boolean allDay, Calendar cal,
                                boolean isStartTime, int themeColor) {
        super(context);
        this.themeColor = themeColor;
        if (allDay) {
            init(solar, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), -1, -1, isStartTime);
        } else {
            init(solar, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), cal
                    .get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), isStartTime);
        }
    }

    private void init(boolean solar, int year, int month, int day, int hour, int minute, boolean isStartTime) {
        this.setCanceledOnTouchOutside(true);// Cancel
        setOnCancelListener(this);
        this.isStartTime = isStartTime;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.solarCalendar = solar;

        // A negative hour or minute is the all-day marker used throughout the class.
        if (hour < 0 || minute < 0) {
            allDay = true;
        } else {
            allDay = false;
        }

        // requestWindowFeature has to run before setContentView, otherwise Android throws an
        // exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);// Cancel
        this.setContentView(R.layout.picker_date_time_allday_layout);
        // A transparent background, full width, wrap-content height and bottom gravity make the
        // dialog sit as a sheet at the bottom of the screen.
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lps = window.getAttributes();
        lps.width = WindowManager.LayoutParams.MATCH_PARENT;
        lps.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lps.gravity = Gravity.BOTTOM;
        weekText = findViewById(R.id.week_text3);
        weekLayout = findViewById(R.id.week_layout);

        TextView tvTitle = findViewById(R.id.title);
        if (this.isStartTime) {
            tvTitle.setText("设置开始时间");
        } else {
            tvTitle.setText("设置结束时间");
        }
        weekText.setTextColor(themeColor);
        ((TextView)findViewById(R.id.positive_button)).setTextColor(themeColor);
        if (theme == 1) {
            ((TextView)findViewById(R.id.negative_button)).setTextColor(themeColor);
        }

        weekLayout.setVisibility(View.VISIBLE);
        // Discards any scrolling by rebuilding the wheels from the stored fields, so the next
        // showing starts from the last confirmed date.
        findViewById(R.id.negative_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DateTimePickerDialog.this.hour < 0 || DateTimePickerDialog.this.minute < 0) {
                    allDay = true;
                } else {
                    allDay = false;
                }
                setupWheels(DateTimePickerDialog.this.year, DateTimePickerDialog.this.month, DateTimePickerDialog.this.day, DateTimePickerDialog.this.hour,
                        DateTimePickerDialog.this.minute);
                dismiss();

            }
        });
        // The selection is copied into the fields before dismiss. That way a later cancel restores
        // to it, and a hidden time stores -1 so the all-day state is kept.
        findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimePickerDialog.this.year = getSelectedYear();
                DateTimePickerDialog.this.month = getSelectedMonth();
                DateTimePickerDialog.this.day = getSelectedDay();
                DateTimePickerDialog.this.hour = getSelectedHour();
                DateTimePickerDialog.this.minute = getSelectedMinute();
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm(DateTimePickerDialog.this);
                }
            }
        });
        // solarCalendar and allDay must already be set, because setupWheels branches on both.
        setupWheels(year, month, day, hour, minute);
    }

    /**
     * Returns 12 names, or 13 when the year has a leap month, which is inserted right after its
     * regular month. With leap month 4, the entries run 1, 2, 3, 4, leap 4, 5 and onward, so wheel
     * index 4 is the leap month. A leapMonth of 0 matches no i.
     */
    private String[] buildMonthNames(int year) {
        List<String> monthList = new ArrayList<>();
        int leapMonth = LunarCalendar.leapMonth(year);
        for (int i = 1; i <= 12; i++) {
            monthList.add(LunarCalendar.monthName(i, false).replaceAll("月", ""));
            if (i == leapMonth) {
                monthList.add(LunarCalendar.monthName(i, true).replaceAll("月", ""));
            }
        }
        String[] months = new String[monthList.size()];
        monthList.toArray(months);
        return months;
    }

    /**
     * Here month is a 1-based wheel position, not a month number. With leap month 4, position 5 is
     * the leap month and uses leapMonthDays, while position 6 is shifted down to month 5 before
     * monthDays is called.
     */
    private String[] buildDayNames(int year, int month) {
        List<String> dayList = new ArrayList<>();

        int leapMonth = LunarCalendar.leapMonth(year);
        int days;
        if (leapMonth != 0 && month == leapMonth + 1) {
            days = LunarCalendar.leapMonthDays(year);
        } else {
            if (leapMonth != 0 && month > leapMonth) {
                month -= 1;
            }
            days = LunarCalendar.monthDays(year, month);
        }

        for (int i = 1; i <= days; i++) {
            dayList.add(LunarCalendar.dayName(i));
        }
        String[] dayNames = new String[dayList.size()];
        dayList.toArray(dayNames);
        return dayNames;
    }

    /**
     * Rebuilds a Calendar from the selected solar date and compares its year, month and day with
     * now. It shows "今天" on a match and otherwise the weekday name that DateFormatter gives for
     * DAY_OF_WEEK.
     */
    private void updateWeekText() {
        int selectedYear = getSelectedYear();
        int selectedMonth = getSelectedMonth();
        int dayOfMonth = getSelectedDay();

        Calendar today = Calendar.getInstance();
        Calendar selectCal = Calendar.getInstance();
        selectCal.set(selectedYear, selectedMonth, dayOfMonth);
        if (selectCal.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && selectCal.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && selectCal.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
            weekText.setText("今天");
        } else {
            weekText.setText(DateFormatter.getWeekName(selectCal.get(Calendar.DAY_OF_WEEK)));
        }

    }

    /**
     * Takes a solar date with a 0-based month. Each call sets new adapters and positions on all
     * wheels and adds change listeners to the year, month and day wheels. The LunarCalendar
     * supplies the lunar year, month and day when solarCalendar is false.
     */
    public void setupWheels(int year, int month, int day, int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        LunarCalendar lunarCalendar = new LunarCalendar(cal);
        /* 获取大月数据 */
        List<String> listLong = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
        List<String> listShort = Arrays.asList("4", "6", "9", "11");

        // year
        yearWheel = findViewById(R.id.year);
        yearWheel.setAdapter(new NumericWheelAdapter(minYear, maxYear));
        yearWheel.setCyclic(false);
        if (solarCalendar) {
            // The wheel index is the offset from minYear, so 2024 sits at index 123.
            yearWheel.setCurrentItem(year - minYear);
        } else {
            yearWheel.setCurrentItem(lunarCalendar.getYear() - minYear);
        }

        // month
        monthWheel = findViewById(R.id.month);
        if (solarCalendar) {
            monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
            monthWheel.setCurrentItem(month);
        } else {
            monthWheel.setAdapter(new ArrayWheelAdapter<>(buildMonthNames(lunarCalendar.getYear())));
            // Converts the lunar month into a wheel position. m starts as getMonth() + 1 and moves
            // one slot later when it is past the year's leap month, or when the date lies inside
            // the leap month itself. With leap month 4, m of 6 becomes 7 (index 6), and the leap
            // month's m of 4 becomes 5 (index 4).
            int m = lunarCalendar.getMonth() + 1;
            //如果大于当前年的闰月序号，则按照当前年的闰月月份处理
            if (m > LunarCalendar.leapMonth(lunarCalendar.getYear())
                    && LunarCalendar.leapMonth(lunarCalendar.getYear())>0)
            {
                m++;
            } else if (lunarCalendar.isLeap()) {//如果是在闰月中
                m++;
            }
            monthWheel.setCurrentItem(m - 1);
        }
        monthWheel.setCyclic(true);

        // day
        dayWheel = findViewById(R.id.day);
        dayWheel.setCyclic(true);
        if (solarCalendar) {
            int m = month + 1;
            if (listLong.contains(String.valueOf(m))) {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
            } else if (listShort.contains(String.valueOf(m))) {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
            } else {
                // Gregorian leap-year rule: 2024 and 2000 get 29 days, 1900 gets 28.
                if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                } else {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                }
            }
            dayWheel.setCurrentItem(day - 1);
        } else {
            // The day names are built from the year and month wheel positions just set, so this
            // step has to follow them.
            dayWheel.setAdapter(new ArrayWheelAdapter<>(buildDayNames(yearWheel.getCurrentItem() + minYear, monthWheel.getCurrentItem() + 1)));
            dayWheel.setCurrentItem(lunarCalendar.getDay() - 1);
        }

        // updateWeekText reads all three date wheels, so it must run after the day wheel has an
        // adapter and a position.
        updateWeekText();

        hourWheel = findViewById(R.id.hour);
        minuteWheel = findViewById(R.id.min);

        // hour
        if (!allDay) {
            hourWheel.setVisibility(View.VISIBLE);
            minuteWheel.setVisibility(View.VISIBLE);
            yearWheel.setVisibility(View.VISIBLE);
            monthWheel.setVisibility(View.VISIBLE);

            hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
            hourWheel.setCyclic(true);
            hourWheel.setCurrentItem(hour);
            // minute
            minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
            minuteWheel.setCyclic(true);
            minuteWheel.setCurrentItem(minute);
        } else {
            hourWheel.setVisibility(View.GONE);
            minuteWheel.setVisibility(View.GONE);
            yearWheel.setVisibility(View.VISIBLE);
            monthWheel.setVisibility(View.VISIBLE);
        }
        // In lunar mode a new year can change the leap month, so both the month names and the day
        // names are rebuilt. In solar mode only February's length depends on the year.
        yearWheel.addChangingListener(new WheelChangeListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int year = newValue + minYear;
                if (!solarCalendar) {
                    monthWheel.setAdapter(new ArrayWheelAdapter<>(buildMonthNames(year)));
                    dayWheel.setAdapter(new ArrayWheelAdapter<>(buildDayNames(year, monthWheel.getCurrentItem() + 1)));
                } else if (listLong.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (listShort.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                    } else {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                    }
                }
                //重新设置月份
                if (monthWheel.getCurrentItem() >= monthWheel.getAdapter().getItemsCount()) {
                    monthWheel.setCurrentItem(monthWheel.getAdapter().getItemsCount() - 1, true);
                }
                //重新设置日
                int day = dayWheel.getCurrentItem() + 1;
                int max = dayWheel.getAdapter().getItemsCount();
                updateWeekText();
            }
        });
        // newValue is a 0-based index. In lunar mode, month + 1 is therefore a wheel position,
        // which buildDayNames maps back to the real month.
        monthWheel.addChangingListener(new WheelChangeListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int month = newValue + 1;
                if (!solarCalendar) {
                    dayWheel.setAdapter(new ArrayWheelAdapter<>(buildDayNames(yearWheel.getCurrentItem() + minYear, month)));
                } else if (listLong.contains(String.valueOf(month))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (listShort.contains(String.valueOf(month))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    // Applies the same Gregorian leap-year rule to the year currently on the
                    // wheel.
                    if (((yearWheel.getCurrentItem() + minYear) % 4 == 0 && (yearWheel.getCurrentItem() + minYear) % 100 != 0) || (yearWheel.getCurrentItem() + minYear) % 400 == 0) {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                    } else {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                    }
                }
                //重新设置日
                int day = dayWheel.getCurrentItem() + 1;

                int max = dayWheel.getAdapter().getItemsCount();
                updateWeekText();
            }
        });

        // Day changes never alter the other lists, so only the weekday text needs refreshing.
        dayWheel.addChangingListener(new WheelChangeListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateWeekText();
            }
        });

        if (disableScroll) { // 取消滚轮
            yearWheel.setIsScroll(false);
            monthWheel.setIsScroll(false);
            dayWheel.setIsScroll(false);
            hourWheel.setIsScroll(false);
            minuteWheel.setIsScroll(false);

            yearWheel.setSelectedStyle(1, 0);
            monthWheel.setSelectedStyle(1, 0);
            dayWheel.setSelectedStyle(1, 0);
            hourWheel.setSelectedStyle(1, 0);
            minuteWheel.setSelectedStyle(1, 0);
        } else {
            yearWheel.setIsScroll(true);
            monthWheel.setIsScroll(true);
            dayWheel.setIsScroll(true);
            hourWheel.setIsScroll(true);
            minuteWheel.setIsScroll(true);

            yearWheel.setSelectedStyle(0, themeColor);
            monthWheel.setSelectedStyle(0, themeColor);
            dayWheel.setSelectedStyle(0, themeColor);
            hourWheel.setSelectedStyle(0, themeColor);
            minuteWheel.setSelectedStyle(0, themeColor);
        }
    }

    /**
     * In solar mode the wheel index gives the year directly. In lunar mode, year, month position
     * and day are converted together, so the solar year can differ from the lunar year shown on
     * the wheel.
     */
    public int getSelectedYear() {
        if (solarCalendar) {
            return yearWheel.getCurrentItem() + minYear;
        } else {
            int m = monthWheel.getCurrentItem() + 1;
            int leap = LunarCalendar.leapMonth(yearWheel.getCurrentItem() + minYear);
            // The condition holds only when m equals leap + 1, which is the leap entry. That entry
            // is passed to LunarConverter as position + 12, so with leap month 4, position 5 is sent
            // as 17.
            if(leap>0 && m>leap && m-1==leap){
                m += 12;
            }
            // Element 0 of the converted array is used as the year. getSelectedMonth and
            // getSelectedDay take elements 1 and 2.
            return LunarConverter.lunarToSolar(yearWheel.getCurrentItem() + minYear, m, dayWheel.getCurrentItem()+1)[0];
        }
    }

    public int getSelectedMonth() {
        if (solarCalendar) {
            // The solar month wheel index already equals Calendar's 0-based month.
            return monthWheel.getCurrentItem();
        } else {
            int m = monthWheel.getCurrentItem() + 1;
            int leap = LunarCalendar.leapMonth(yearWheel.getCurrentItem() + minYear);
            if(leap>0 && m>leap && m-1==leap){
                m += 12;
            }
            // Subtracting 1 turns the converted 1-based month into Calendar's 0-based month.
            return LunarConverter.lunarToSolar(yearWheel.getCurrentItem() + minYear, m, dayWheel.getCurrentItem()+1)[1]-1;
        }
    }

    public int getSelectedDay() {
        if (solarCalendar) {
            return dayWheel.getCurrentItem() + 1;
        } else {
            int m = monthWheel.getCurrentItem() + 1;
            int leap = LunarCalendar.leapMonth(yearWheel.getCurrentItem() + minYear);
            if(leap>0 && m>leap && m-1==leap){
                m += 12;
            }
            return LunarConverter.lunarToSolar(yearWheel.getCurrentItem() + minYear, m, dayWheel.getCurrentItem()+1)[2];
        }
    }

    public int getSelectedHour() {
        // Returns -1 for an all-day value, matching the marker the constructor uses.
        if (hourWheel.getVisibility() == View.VISIBLE) {
            return hourWheel.getCurrentItem();
        } else {
            return -1;
        }
    }

    public int getSelectedMinute() {
        if (minuteWheel.getVisibility() == View.VISIBLE) {
            return minuteWheel.getCurrentItem();
        } else {
            return -1;
        }
    }

    /**
     * Reads the wheels at call time rather than the stored fields. Milliseconds and seconds are
     * zeroed, so two calls for the same selection give equal results.
     */
    public Calendar getSelectedCalendar() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MILLISECOND, 0);
        if (allDay) {
            // 全天事件固定取9点
            cal.set(getSelectedYear(), getSelectedMonth(), getSelectedDay(),
                    9, 0, 0);
        } else {
            cal.set(getSelectedYear(), getSelectedMonth(), getSelectedDay(),
                    getSelectedHour(), getSelectedMinute(), 0);
        }
        return cal;
    }

    public interface OnConfirmListener {
        void onConfirm(DateTimePickerDialog dlg);
    }

    /**
     * Runs on back press or on a touch outside the dialog, because init enables cancel on outside
     * touch. It restores the wheels the same way the negative button does.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (hour < 0 || minute < 0) {
            allDay = true;
        } else {
            allDay = false;
        }
        setupWheels(year, month, day, hour, minute);
        dismiss();
    }

    /**
     * Returns the dialog so the call can be chained after the constructor.
     */
    public DateTimePickerDialog setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    /**
     * The weekday text this dialog shows: "今天" or the weekday of the selected date.
     */
    public String getWeekText() {
        return weekText.getText().toString();
    }
}
