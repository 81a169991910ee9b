/*
 * Runs a date screen with four modes, chosen by the title passed to setTitle: date difference,
 * solar/lunar reckoning, adding an interval to a base time, and world time. onCreateView binds the
 * views, picks the mode and shows the matching panels. onActivityCreated then seeds the calendars
 * and first results, so setTitle must run before the view is created. Picker dialogs and click
 * handlers replace the stored calendars and redraw the results. In world-time mode, background
 * loops post a message each second to messageHandler, which redraws the local and chosen-zone
 * clocks until onDestroy sets stopped.
 */
package com.melvetro.scalculator.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melvetro.scalculator.CalApp;
import com.melvetro.scalculator.R;
import com.melvetro.scalculator.main.UniversalSearchActivity;
import com.melvetro.scalculator.other.SevenTextHolder;

import app.base.BaseFragment;
import app.calc.keypad.DateDiffCalculator;
import app.calc.keypad.DatePickerDialog;
import app.calc.keypad.DateTimePickerDialog;
import app.calc.keypad.LunarCalendar;
import app.util.ButtonUtil;
import app.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@SuppressLint("ValidFragment")
public class DateViewPagerFragment extends BaseFragment {
    @BindView(R.id.contain_switch)
    public Button containSwitch;
    @BindView(R.id.date_et_input)
    public EditText dateEtInput;
    @BindView(R.id.date_tv_beginTime)
    public TextView dateTvBeginTime;
    @BindView(R.id.date_tv_endTime)
    public TextView dateTvEndTime;
    @BindView(R.id.date_tv_choose_type)
    public TextView dateTvChooseType;
    @BindView(R.id.img_choose_type)
    public ImageView imgChooseType;
    @BindView(R.id.tv_other_country)
    public TextView tvOtherCountry;
    @BindView(R.id.tv_current_country)
    public TextView tvCurrentCountry;
    @BindView(R.id.tv_standardTime)
    public TextView tvStandardTime;
    @BindView(R.id.date_tv_standardTime)
    public TextView dateTvStandardTime;
    @BindView(R.id.tv_result)
    public TextView tvResult;
    @BindView(R.id.date_tv_dst)
    public TextView dateTvDst;
    @BindView(R.id.linearLayout_beginTime)
    public LinearLayout linearLayoutBeginTime;
    @BindView(R.id.linearLayout_country)
    public LinearLayout linearLayoutCountry;
    @BindView(R.id.date)
    public LinearLayout date;
    @BindView(R.id.tv_begin)
    public TextView tvBegin;
    @BindView(R.id.tv_end)
    public TextView tvEnd;
    @BindView(R.id.tv_calculation)
    public TextView tvCalculation;
    @BindView(R.id.linear_interval_days)
    public LinearLayout linearIntervalDays;
    @BindView(R.id.date_interval)
    public LinearLayout dateInterval;
    @BindView(R.id.btn_calculation_result)
    public TextView btnCalculationResult;
    @BindView(R.id.linear_result)
    public LinearLayout linearResult;
    @BindView(R.id.date_world_time)
    public LinearLayout dateWorldTime;
    @BindView(R.id.view1)
    public FrameLayout view1;
    @BindView(R.id.view2)
    public FrameLayout view2;
    @BindView(R.id.view3)
    public FrameLayout view3;
    @BindView(R.id.view4)
    public FrameLayout view4;
    @BindView(R.id.view5)
    public FrameLayout view5;
    @BindView(R.id.view6)
    public FrameLayout view6;
    @BindView(R.id.view8)
    public FrameLayout view8;
    @BindView(R.id.view9)
    public FrameLayout view9;
    @BindView(R.id.view11)
    public FrameLayout view11;
    @BindView(R.id.view12)
    public FrameLayout view12;
    @BindView(R.id.view13)
    public FrameLayout view13;
    @BindView(R.id.date_tv_currentTime)
    public TextView dateTvCurrentTime;
    @BindView(R.id.date_tv_day)
    public TextView dateTvDay;
    @BindView(R.id.date_tv_day1)
    public TextView dateTvDay1;
    @BindView(R.id.date_tv_week)
    public TextView dateTvWeek;
    @BindView(R.id.date_tv_month)
    public TextView dateTvMonth;
    @BindView(R.id.date_tv_year)
    public TextView dateTvYear;
    @BindView(R.id.date_tv_hour)
    public TextView dateTvHour;
    @BindView(R.id.date_tv_minute)
    public TextView dateTvMinute;
    @BindView(R.id.tv_day)
    public TextView tvDay;
    @BindView(R.id.tv_day1)
    public TextView tvDay1;
    @BindView(R.id.tv_week)
    public TextView tvWeek;
    @BindView(R.id.tv_month)
    public TextView tvMonth;
    @BindView(R.id.tv_year)
    public TextView tvYear;
    @BindView(R.id.tv_dst)
    public TextView tvDst;
    @BindView(R.id.tv_hour)
    public TextView tvHour;
    @BindView(R.id.tv_minute)
    public TextView tvMinute;
    @BindView(R.id.linear_end_time)
    public LinearLayout linearEndTime;
    @BindView(R.id.linear_dst)
    public LinearLayout linearDst;
    @BindView(R.id.img1)
    public ImageView img1;
    @BindView(R.id.img2)
    public ImageView img2;
    @BindView(R.id.linear_contain_end_time)
    public LinearLayout linearContainEndTime;
    @BindView(R.id.tv_contain_endDate)
    public TextView tvContainEndDate;
    @BindView(R.id.date_tv_img)
    public ImageView dateTvImg;
    @BindView(R.id.tv_label1)
    public TextView tvLabel1;
    @BindView(R.id.tv_show_calculation_result)
    public TextView tvShowCalculationResult;
    @BindView(R.id.linear_date_calculation)
    public LinearLayout linearDateCalculation;

    /**
     * Toggled by the contain_switch button and forwarded unchanged as the last argument of
     * DateDiffCalculator.computeDateDiff, so flipping it changes every difference row.
     */
    private boolean switchOn;
    /**
     * Zone ID from the search screen's reply; onActivityResult and every message posted by
     * timeUpdateThread pass it to TimeZone.getTimeZone.
     */
    private String otherTimeZone; // 另一个时区名字
    /**
     * True when the chosen zone's getDSTSavings is non-zero; decides whether the handler fills
     * both the daylight and standard fields or only the standard one.
     */
    private boolean hasDst; // 另一个地区有夏令时
    /**
     * Rebuilt on every what=1 message from the zone ID that message carries.
     */
    private Calendar currentCalendar; // 当前时间
    /**
     * Read by both ticking loops on every pass. While it stays false they keep posting a message
     * each second; onDestroy sets it, so both end with the fragment.
     */
    public volatile boolean stopped = false; // 时间线程停止标志位
    /**
     * Picks the field the calculate click adds to: 0 days, 1 hours, 2 minutes; set by the unit
     * popup and starts at 0.
     */
    private int unitType;
    /**
     * Read only for styling: 6 turns the calculate button text white, and below 4 the switch shows
     * switch_close when off instead of no background.
     */
    private int mode = 2;
    /**
     * Starts at DATE_DIFF; updateLayoutForType overwrites it from the title, and most click and
     * message paths branch on it.
     */
    private int dateType = DATE_DIFF; // 日期类型 0-日期间隔 1-日期推算 2-日期加减 3-世界时间
    /**
     * None of these formats gets a locale or zone, so all three use the device defaults; the two
     * date patterns carry literal year, month and day characters.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Both ends of a difference; a DATE_DIFF picker confirm replaces the object with the dialog's
     * calendar instead of editing it in place.
     */
    private Calendar beginCalendar;
    private Calendar endCalendar;
    /**
     * A difference is computed only once both flags are true; initDates sets both so the screen
     * opens with a result.
     */
    private boolean beginPicked;
    private boolean endPicked;
    /**
     * Static, so the strings initDates loads are shared by every instance; beginDateLabel is the
     * text the calculate click requires in the begin field.
     */
    private static String beginDateLabel;
    private static String beginPrefix;
    private static String endPrefix;
    /**
     * Base time for the interval mode; the calculate click works on a clone, so this base stays
     * unchanged between clicks.
     */
    private Calendar intervalCalendar;
    /**
     * Last date chosen in the reckoning picker, used to open the next picker on that same day.
     */
    private Calendar dialogCalendar;
    /**
     * Holds the picker's isSolarMode result, so true means solar mode; it also sets the mode the
     * next picker opens in.
     */
    private boolean lunarEnabled = true;
    /**
     * Recreated on every chooser click by createTypePopup; typeClickListener dismisses it.
     */
    private PopupWindow typePopup;
    /**
     * Must be set through setTitle before onCreateView, because updateLayoutForType calls equals
     * on it.
     */
    private String title;

    /*生成Handler用来更新界面*/
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages are ignored outside world-time mode. what=1 carries the device zone ID from
            // startCurrentTimeThread's loop and what=2 the chosen zone ID from timeUpdateThread.
            // Views are null-checked because the loops keep posting between onDestroyView, which
            // unbinds them, and onDestroy, which stops the loops.
            if (dateType == 3) {// 世界时间
                Bundle bundle = msg.getData();
                switch (msg.what) {
                    case 0:
                        ToastUtil.show("请求资源不成功");
                        break;
                    case 1:// 当前时间
                        String currentCountryName = bundle.getString("currentCountryName");
                        currentCalendar = Calendar.getInstance(TimeZone.getTimeZone(currentCountryName));
                        // dateTimeFormat formats in the device default zone, which is the zone the
                        // loop sends, so this shows local wall time.
                        String currentTime = dateTimeFormat.format(currentCalendar.getTimeInMillis());
                        if (tvCurrentCountry != null) {
                            tvCurrentCountry.setText(UniversalSearchActivity.lookupChineseName(currentCountryName));
                        }
                        if (dateTvCurrentTime != null) {
                            dateTvCurrentTime.setText(currentTime);
                        }
                        break;
                    case 2: // 另一个地点的时间
                        String otherCountryName = bundle.getString("otherCountryName");
                        TimeZone timeZone = TimeZone.getTimeZone(otherCountryName);
                        Calendar otherCalendar = Calendar.getInstance();
                        otherCalendar.setTimeZone(timeZone);
                        int dstSavings = timeZone.getDSTSavings(); // 单位是毫秒 1h=3600000ms
                        int offSet = timeZone.getRawOffset();
                        // getUtcNow gives a calendar whose default-zone fields read the current
                        // UTC time. Adding the raw offset therefore yields the zone's standard
                        // wall time, and adding the saving as well yields its daylight wall time,
                        // both formatted without further shifting. For a zone at +1h with a 1h
                        // saving, UTC 10:00 gives 11:00 standard and 12:00 daylight.
                        Calendar gmtCalendar = (Calendar) getUtcNow().clone(); // 获取GMT时间，即UTC
                        // 若没有夏令时，则计算标准时间
                        Calendar standardCalendar = (Calendar) gmtCalendar.clone();
                        standardCalendar.add(Calendar.MILLISECOND, offSet);
                        // 夏令时 = 偏移量 + 夏令时
                        Calendar dstCalendar = (Calendar) gmtCalendar.clone();
                        dstCalendar.add(Calendar.MILLISECOND, dstSavings);
                        dstCalendar.add(Calendar.MILLISECOND, offSet);
                        String dstTime = dateTimeFormat.format(dstCalendar.getTime());
                        String standardTime = dateTimeFormat.format(standardCalendar.getTime());
                        int standardHourOfDay = standardCalendar.get(Calendar.HOUR_OF_DAY);
                        // otherCalendar is in the chosen zone, so this is the zone's real current
                        // hour, including any daylight saving in force.
                        int otherHourOfDay = otherCalendar.get(Calendar.HOUR_OF_DAY);
                        if (hasDst) {
                            // An equal hour means daylight saving is not in force now, so the
                            // unit_date_title_4_8 prefix marks the standard field; otherwise it
                            // marks the daylight field. In the example above, a real hour of 12
                            // tags the 12:00 daylight time.
                            if (otherHourOfDay == standardHourOfDay) {
                                standardTime = CalApp.instance.getResources().getString(R.string.unit_date_title_4_8) + standardTime;
                            } else {
                                dstTime = CalApp.instance.getResources().getString(R.string.unit_date_title_4_8) + dstTime;
                            }
                            if (dateTvDst != null) {
                                dateTvDst.setText(dstTime);
                            }
                            if (dateTvStandardTime != null) {
                                dateTvStandardTime.setText(standardTime);
                            }
                        } else {
                            // With no saving, dstTime has only the raw offset added and equals the
                            // standard time, so it fills the single field.
                            if (dateTvStandardTime != null) {
                                dateTvStandardTime.setText(dstTime);
                            }
                        }
                        break;
                }
            }
        }
    };

    /**
     * Formats the current instant as UTC text, then parses that text back with a default-zone
     * format of the same pattern. The result is a different instant whose local fields equal UTC
     * now: on a device at +8h, UTC 02:00 becomes a calendar reading 02:00 local. A parse failure
     * is only printed.
     */
    public static Calendar getUtcNow() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);// 创建一个SimpleDateFormat对象
        SimpleDateFormat cdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(new SimpleTimeZone(0, "GMT"));// 设置SimpleDateFormat对象的TimeZone
        Date date = null;
        try {
            date = cdf.parse(sdf.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    // 更新另一个地点时间的线程
    public Thread timeUpdateThread = new Thread(new Runnable() {
        @Override
        public void run() {
            // Each pass builds a fresh Message and Bundle carrying what=2 and otherTimeZone, then
            // sleeps a second. An interrupt is only printed, so the loop ends only when stopped is
            // set.
            while (!stopped) {
                try {
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("otherCountryName", otherTimeZone);
                    msg.setData(bundle);
                    msg.what = 2;
                    messageHandler.sendMessage(msg);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    });

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so dateType already reflects the title when initDates branches
        // on it.
        initDates();
    }

    // 选择地点返回后更新另一个地点的时区
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the search screen's reply is handled: 9901 is the request code used when launching
        // UniversalSearchActivity and 9909 the result code checked here. The reply supplies a
        // display address and a zone ID.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9901 && resultCode == 9909) {
            String address = data.getStringExtra("address");
            otherTimeZone = data.getStringExtra("timezone");
            Log.d("datecalc", "address1" + address);
            Log.d("datecalc", "timezone1" + otherTimeZone);
            tvOtherCountry.setText(address);
            // 处理夏令时
            TimeZone timeZone = TimeZone.getTimeZone(otherTimeZone);
            int dstSavings = timeZone.getDSTSavings();
            if (dstSavings != 0) {
                // 另一个地方有夏令时
                hasDst = true;
                linearDst.setVisibility(View.VISIBLE);
            } else {
                hasDst = false;
                linearDst.setVisibility(View.GONE);
            }
            // A Thread can be started once, so the loop launches only on the first accepted reply;
            // later replies just change otherTimeZone for the running loop to read.
            if (!timeUpdateThread.isAlive()) {
                timeUpdateThread.start();
            }
        }
    }

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 改背景色
        View view = inflater.inflate(R.layout.fragment_date, container, false);
        // Binding must come first, because applyTheme and updateLayoutForType dereference the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        applyTheme();
        updateLayoutForType();
        return view;
    }

    private void applyTheme() {
        // Backgrounds get R.color.white as a resource ID, which applyColors resolves. Black text
        // and the white_1 divider colour are passed already resolved. Black is non-zero, so every
        // listed label is recoloured.
        imgChooseType.setImageDrawable(getResources().getDrawable(R.drawable.badge_black));
        applyColors(R.color.white, getResources().getColor(R.color.black),
                getResources().getDrawable(R.drawable.arr_right_balck), getResources().getColor(R.color.white_1),
                R.drawable.individual_tax_button_3);
    }

    private void updateLayoutForType() {
        Log.d("datecalc", "title=" + title);
        // The four titles are tested in turn and a later match overrides an earlier one; a title
        // matching none leaves dateType as it was, DATE_DIFF on first creation.
        if (title.equals(getString(R.string.unit_date_title_2))) {
            dateType = DATE_RECKON;
        }
        if (title.equals(getString(R.string.unit_date_title_3))) {
            dateType = DATE_INTERVAL;
        }
        if (title.equals(getString(R.string.unit_date_title_4))) {
            dateType = 3;
        }
        if (title.equals(getString(R.string.unit_date_title_1))) {
            dateType = DATE_DIFF;
        }
        // Each branch shows its own panel and hides the others; most view writes are guarded by a
        // null check on the panel root.
        if (dateType == DATE_RECKON) {// 日历推算
            if (dateWorldTime != null) {
                dateWorldTime.setVisibility(View.GONE);
            }
            if (date != null) {
                linearContainEndTime.setVisibility(View.GONE);
                date.setVisibility(View.VISIBLE);
                dateInterval.setVisibility(View.GONE);
                linearEndTime.setVisibility(View.VISIBLE);
                tvBegin.setText(getString(R.string.unit_date_title_2_1));
                tvEnd.setText(getString(R.string.unit_date_title_2_2));
                dateTvImg.setVisibility(View.INVISIBLE);
                linearEndTime.setClickable(false); // 不支持点击
                view2.setBackground(null);
                tvLabel1.setVisibility(View.GONE);
            }
        } else if (dateType == DATE_INTERVAL) {
            if (dateWorldTime != null) {
                dateWorldTime.setVisibility(View.GONE);
            }
            if (date != null) {// 取消界面第二个布局
                tvLabel1.setVisibility(View.GONE);
                linearContainEndTime.setVisibility(View.GONE);
                dateInterval.setVisibility(View.GONE);
                linearEndTime.setVisibility(View.GONE);
                if (linearDateCalculation != null) {
                    linearDateCalculation.setVisibility(View.VISIBLE);
                }

                view2.setBackground(null);
            }
        } else if (dateType == 3) {
            if (date != null) {// 取消界面第二个布局
                date.setVisibility(View.GONE);
            }
            if (dateWorldTime != null) {// 世界时间
                dateWorldTime.setVisibility(View.VISIBLE);
            }
            // 开启获取当前时间的线程
            startCurrentTimeThread();
        } else if (dateType == DATE_DIFF) {
            if (dateWorldTime != null) {
                dateWorldTime.setVisibility(View.GONE);
            }
            if (date != null) {
                date.setVisibility(View.VISIBLE);
                dateInterval.setVisibility(View.VISIBLE);
                linearEndTime.setVisibility(View.VISIBLE);
                linearContainEndTime.setVisibility(View.VISIBLE);
                tvLabel1.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same loop shape as timeUpdateThread, but sends what=1 with the ID from TimeZone.getDefault,
     * looked up again on each pass.
     */
    private void startCurrentTimeThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!stopped) {
                    try {
                        TimeZone defaultTimeZone = TimeZone.getDefault();
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("currentCountryName", defaultTimeZone.getID());
                        msg.setData(bundle);
                        msg.what = 1;
                        messageHandler.sendMessage(msg);
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private void initDates() {
        // Loads the label strings, resets all four calendars to now and fills the first display
        // for the active mode.
        beginDateLabel = getString(R.string.unit_date_title_1_7);
        beginPrefix = getString(R.string.unit_date_title_4_6) + " ";
        endPrefix = getString(R.string.unit_date_title_4_7) + " ";
        beginCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        intervalCalendar = Calendar.getInstance();

        dialogCalendar = Calendar.getInstance();

        // Every mode starts with this begin text; DATE_RECKON replaces it below with the prefix
        // plus the solar date.
        dateTvBeginTime.setText(dateFormat.format(beginCalendar.getTime()) + " "
                + getString(R.string.unit_date_title_1_14) + " " + timeFormat.format(beginCalendar.getTime()));

        if (dateType == DATE_DIFF) {
            dateTvEndTime.setText(dateFormat.format(endCalendar.getTime()) + " "
                    + getString(R.string.unit_date_title_1_14) + " " + timeFormat.format(endCalendar.getTime()));
            // Both ends equal now, so once updateDiffResult zeroes the seconds the first result is
            // a zero difference, unless a minute boundary fell between the two getInstance calls.
            beginPicked = true;
            endPicked = true;
            updateDiffResult();
        }

        if (dateType == DATE_RECKON) {//日历推算
            // The end field shows the lunar rendering of the same begin date.
            LunarCalendar lunar = new LunarCalendar(beginCalendar);
            String chineseCal = lunar.toLunarText();
            dateTvBeginTime.setText(beginPrefix + dateFormat.format(beginCalendar.getTime()));
            dateTvEndTime.setText(endPrefix + chineseCal);
        }
    }

    private void updateDiffResult() {
        // Does nothing until both ends have been picked.
        if (endPicked && beginPicked) {
            // Zeroing seconds and milliseconds makes the difference count whole minutes: 10:00:59
            // to 10:02:00 is treated as 10:00 to 10:02, exactly 2 minutes.
            beginCalendar.set(Calendar.SECOND, 0);
            beginCalendar.set(Calendar.MILLISECOND, 0);
            endCalendar.set(Calendar.SECOND, 0);
            endCalendar.set(Calendar.MILLISECOND, 0);
            // Each of the seven holder strings fills one result row.
            SevenTextHolder holder = DateDiffCalculator.computeDateDiff(beginCalendar.getTime(), endCalendar.getTime(), switchOn);
            dateTvDay.setText(holder.getDays());
            dateTvDay1.setText(holder.getWorkdays());
            dateTvWeek.setText(holder.getWeeksAndDays());
            dateTvMonth.setText(holder.getMonthsAndDays());
            dateTvYear.setText(holder.getYearsMonthsAndDays());
            dateTvHour.setText(holder.getHoursAndMinutes());
            dateTvMinute.setText(holder.getMinutes());
        }
    }

    /**
     * color1 is a color resource ID, resolved here. color2 and viewColor are already resolved
     * color ints, and 0 skips them. A null arrowDrawable leaves the arrows unchanged. The same drawable
     * instance is set on all three ImageViews.
     */
    private void applyColors(int color1, int color2, Drawable arrowDrawable, int viewColor, int buttonBackgroundRes) {
        linearLayoutBeginTime.setBackgroundColor(getResources().getColor(color1));

        linearContainEndTime.setBackgroundColor(getResources().getColor(color1));
        linearEndTime.setBackgroundColor(getResources().getColor(color1));
        dateInterval.setBackgroundColor(getResources().getColor(color1));
        // buttonBackgroundRes is a drawable resource ID, resolved here like color1.
        btnCalculationResult.setBackground(getResources().getDrawable(buttonBackgroundRes));
        if (mode == 6) {
            btnCalculationResult.setTextColor(Color.WHITE);
        }
        linearIntervalDays.setBackgroundColor(getResources().getColor(color1));
        linearResult.setBackgroundColor(getResources().getColor(color1));
        dateWorldTime.setBackgroundColor(getResources().getColor(color1));

        if (color2 != 0) {
            tvCurrentCountry.setTextColor(color2);
            tvOtherCountry.setTextColor(color2);
            tvShowCalculationResult.setTextColor(color2);
            tvBegin.setTextColor(color2);
            tvEnd.setTextColor(color2);
            tvCalculation.setTextColor(color2);
            tvContainEndDate.setTextColor(color2);
            tvDay.setTextColor(color2);
            tvDay1.setTextColor(color2);
            tvDst.setTextColor(color2);
            tvHour.setTextColor(color2);
            tvMinute.setTextColor(color2);
            tvMonth.setTextColor(color2);
            tvResult.setTextColor(color2);
            tvStandardTime.setTextColor(color2);
            tvWeek.setTextColor(color2);
            tvYear.setTextColor(color2);
            dateTvCurrentTime.setTextColor(color2);
            dateEtInput.setTextColor(color2);
            dateTvBeginTime.setTextColor(color2);
            dateTvEndTime.setTextColor(color2);
            dateTvChooseType.setTextColor(color2);
            dateTvDay.setTextColor(color2);
            dateTvDay1.setTextColor(color2);
            dateTvDst.setTextColor(color2);
            dateTvHour.setTextColor(color2);
            dateTvMinute.setTextColor(color2);
            dateTvMonth.setTextColor(color2);
            dateTvStandardTime.setTextColor(color2);
            dateTvWeek.setTextColor(color2);
            dateTvYear.setTextColor(color2);
        }
        if (arrowDrawable != null) {
            dateTvImg.setImageDrawable(arrowDrawable);
            img1.setImageDrawable(arrowDrawable);
            img2.setImageDrawable(arrowDrawable);
        }
        if (viewColor != 0) {
            view1.setBackgroundColor(viewColor);
            view2.setBackgroundColor(viewColor);
            view3.setBackgroundColor(viewColor);
            view4.setBackgroundColor(viewColor);
            view5.setBackgroundColor(viewColor);
            view6.setBackgroundColor(viewColor);
            view9.setBackgroundColor(viewColor);
            view8.setBackgroundColor(viewColor);
            view11.setBackgroundColor(viewColor);
            view12.setBackgroundColor(viewColor);
            view13.setBackgroundColor(viewColor);
        }
    }

    private void showDatePicker(final boolean isBegin, final TextView target) {
        // For reckoning, the dialog opens on dialogCalendar's date and in the mode last chosen.
        if (dateType == DATE_RECKON) {
            // 日期推算选择农历和公历
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), true, lunarEnabled, dialogCalendar.get(Calendar.YEAR),
                    dialogCalendar.get(Calendar.MONTH), dialogCalendar.get(Calendar.DATE), ButtonUtil.getPrimaryColor());
            dialog.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                @Override
                public void onDateSelected(DatePickerDialog dialog) {
                    dialogCalendar = dialog.getCalendar();
                    lunarEnabled = dialog.isSolarMode();
                    LunarCalendar lunar = new LunarCalendar(dialogCalendar);
                    String lunarStr = lunar.toLunarText();
                    // In solar mode the target shows the begin prefix with the solar date and the
                    // end field shows the end prefix with the lunar text; in lunar mode the two
                    // contents trade places between target and end field.
                    if (lunarEnabled) {
                        target.setText(beginPrefix + dateFormat.format(dialogCalendar.getTime()));
                        dateTvEndTime.setText(endPrefix + lunarStr);
                    } else {
                        target.setText(endPrefix + lunarStr);
                        dateTvEndTime.setText(beginPrefix + dateFormat.format(dialogCalendar.getTime()));
                    }
                }
            });
            dialog.show();
        } else {
            // Outside the difference and interval modes the dialog opens at now. In DATE_DIFF it
            // receives the live begin or end calendar object.
            Calendar initCalendar = Calendar.getInstance();
            if (dateType == DATE_DIFF) {
                initCalendar = isBegin ? beginCalendar : endCalendar;
            } else if (dateType == DATE_INTERVAL) {
                initCalendar = intervalCalendar;
            }
            DateTimePickerDialog dialog = new DateTimePickerDialog(getActivity(), true, false, initCalendar, isBegin,
                    ButtonUtil.getPrimaryColor());
            dialog.setConfirmListener(new DateTimePickerDialog.OnConfirmListener() {
                @Override
                public void onConfirm(DateTimePickerDialog dialog) {
                    Calendar selectedCalendar = dialog.getSelectedCalendar();
                    // Only the edited side is marked picked, and the difference is recomputed at
                    // once. The interval mode just stores the base and waits for the calculate
                    // button.
                    if (dateType == DATE_DIFF) {
                        if (isBegin) {
                            beginPicked = true;
                            beginCalendar = selectedCalendar;
                        } else {
                            endPicked = true;
                            endCalendar = selectedCalendar;
                        }
                        target.setText(dateFormat.format(selectedCalendar.getTime()) + " " + dialog.getWeekText() + " "
                                + timeFormat.format(selectedCalendar.getTime()));
                        updateDiffResult();
                    } else if (dateType == DATE_INTERVAL) {
                        intervalCalendar = selectedCalendar;
                        target.setText(dateFormat.format(selectedCalendar.getTime()) + " " + dialog.getWeekText() + " "
                                + timeFormat.format(selectedCalendar.getTime()));
                    }

                }
            });
            dialog.show();
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns this so the title can be set while constructing the fragment.
     */
    public DateViewPagerFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Values of dateType; world time uses the bare literal 3 instead of a constant.
     */
    private static final int DATE_RECKON = 1;
    private static final int DATE_DIFF = 0;
    private static final int DATE_INTERVAL = 2;
    @OnClick({R.id.contain_switch, R.id.date_tv_choose_type, R.id.linearLayout_beginTime,
            R.id.linearLayout_country, R.id.linear_end_time, R.id.img_choose_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contain_switch:
                // Both branches recompute, so the rows reflect the new switchOn at once.
                switchOn = !switchOn;
                if (switchOn) {
                    Log.d("datecalc", "containSwitch ischecked");
                    containSwitch.setBackgroundResource(R.drawable.switch_open);
                    updateDiffResult();
                } else {
                    if (mode < 4) {
                        containSwitch.setBackgroundResource(R.drawable.switch_close);
                    } else {
                        containSwitch.setBackgroundDrawable(null);
                    }
                    updateDiffResult();
                }
                break;
            case R.id.linearLayout_beginTime:// 开始时间
                showDatePicker(true, dateTvBeginTime);
                break;
            case R.id.img_choose_type:
            case R.id.date_tv_choose_type:
                // A new popup is built on every click, then anchored below the unit label.
                createTypePopup();
                typePopup.showAsDropDown(dateTvChooseType);
                break;
            case R.id.linearLayout_country:// 选择国家
                Intent intent = new Intent(getActivity(), UniversalSearchActivity.class);
                // The reply arrives through onActivityResult under request code 9901.
                startActivityForResult(intent, 9901);
                break;
            case R.id.linear_end_time:// 结束时间
                showDatePicker(false, dateTvEndTime);
                break;
        }
    }

    public void createTypePopup() {
        View view = View.inflate(CalApp.instance, R.layout.pop, null);
        // Focusable, so the popup takes touches and the Back key while shown.
        typePopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true); // 默认为这个view的宽高
        typePopup.setOutsideTouchable(true);
        // 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        typePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // All three items share typeClickListener, which tells them apart by view ID.
        view.findViewById(R.id.tv_day).setOnClickListener(typeClickListener); // 天
        view.findViewById(R.id.tv_hour).setOnClickListener(typeClickListener); // 小时
        view.findViewById(R.id.tv_min).setOnClickListener(typeClickListener); // 分钟
    }

    public View.OnClickListener typeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Sets unitType for the calculate click, matches the unit label and input hint to it,
            // then closes the popup. Any other ID does nothing.
            switch (view.getId()) {
                case R.id.tv_day:
                    unitType = 0;
                    dateTvChooseType.setText(getString(R.string.unit_date_title_1_3));
                    dateEtInput.setHint(getString(R.string.unit_date_title_3_7));
                    typePopup.dismiss();
                    break;
                case R.id.tv_hour:
                    unitType = 1;
                    dateTvChooseType.setText(getString(R.string.unit_date_title_1_8));
                    dateEtInput.setHint(getString(R.string.unit_date_title_3_8));
                    typePopup.dismiss();
                    break;
                case R.id.tv_min:
                    unitType = 2;
                    dateTvChooseType.setText(getString(R.string.unit_date_title_1_9));
                    dateEtInput.setHint(getString(R.string.unit_date_title_3_9));
                    typePopup.dismiss();
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        Log.d("datecalc", dateType + "onDestroyView");
        super.onDestroyView();
        // After unbinding, the bound view fields are null, which is why the message handler checks
        // its views before writing.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both per-second loops see this after their current sleep and end, at most about a second
        // later.
        stopped = true;
    }

    @Override
    public int provideLayoutId() {
        // The layout is inflated directly in onCreateView here, so no layout ID is supplied.
        return 0;
    }

    @OnClick(R.id.btn_calculation_result)
    public void onViewClicked() {
        // Rejects the request unless the begin text contains beginDateLabel and the input is
        // non-empty and more than a bare sign.
        if (!dateTvBeginTime.getText().toString().contains(beginDateLabel) || dateEtInput.getText().length() == 0 ||
                dateEtInput.getText().toString().equals("+") || dateEtInput.getText().toString().equals("-")) {
            ToastUtil.show(R.string.unit_date_title_4_5);
            return;
        }
        // 基准日期加上间隔后的日期
        int interval = Integer.parseInt(dateEtInput.getText().toString()); // 间隔数量（天、小时或分钟）

        // parseInt accepts a leading sign, so an input of -3 moves back three units. Cloning keeps
        // intervalCalendar as the base, so repeated clicks all count from the same start.
        Calendar startCalendar = (Calendar) intervalCalendar.clone();

        // Calendar.add rolls larger fields over: a base of 23:30 plus 45 with unitType 2 gives
        // 00:15 on the next day.
        if (unitType == 0) {
            startCalendar.add(Calendar.DAY_OF_MONTH, interval);
        } else if (unitType == 1) {
            startCalendar.add(Calendar.HOUR_OF_DAY, interval);
        } else if (unitType == 2) {
            startCalendar.add(Calendar.MINUTE, interval);
        }
        Date resultDate = startCalendar.getTime();
        // Shows the date, the weekday name from DateDiffCalculator and the HH:mm time, separated
        // by two spaces.
        tvShowCalculationResult.setText(dateFormat.format(resultDate) + "  "
                + DateDiffCalculator.weekdayName(startCalendar) + "  " + timeFormat.format(resultDate));
    }
}
