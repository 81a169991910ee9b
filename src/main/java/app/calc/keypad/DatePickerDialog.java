/*
 * Shows a bottom-anchored dialog with year, month and day wheels that pick a date either as a
 * Gregorian date or as a lunar date. The constructor calls initView, which sets up the window, the
 * buttons and the mode toggle, then calls setDate. setDate fills the wheels for the current mode
 * and attaches listeners that rebuild the month and day lists and refresh five weekday labels. The
 * mode is held in mSolarMode and read by everything else. getYear, getMonth and getDay turn wheel
 * positions back into a solar year, a zero-based month and a day through LunarConverter.
 */
package app.calc.keypad;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.widget.WheelView;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DatePickerDialog extends Dialog {
	private WheelView mYearWheel;
	private WheelView mMonthWheel;
	private WheelView mDayWheel;
	
	private OnDateSelectedListener mDateListener;
	private OnDeadLineSelectedListener mDeadLineListener;
	/**
	 * The year wheel spans minYear to maxYear. Its position is the year minus minYear, so 2020
	 * sits at index 119, and every reader adds minYear back.
	 */
	private static int minYear = 1901;
	private static int maxYear = 2048;
	//mIsLimitMaxToToday是否最大数只为今天
	private boolean mSolarMode, mIsLimitMaxToToday;
	/**
	 * Starts true. When true, lunar month lists include the leap-month entry and the getters shift
	 * wheel positions around it.
	 */
	private boolean mEnableLunar = true;//阴历
	/**
	 * Chooses which option row initView wires: the deadline row when true, the lunar toggle row
	 * when false; the other row is hidden.
	 */
	private boolean deadLineMode = false;
	/**
	 * When false, the year wheel is hidden and the lunar lists are built as if the year had no
	 * leap month.
	 */
	private boolean mShowYear;//显示年
	public int mColor;
	public Context mContext;
	private TextView mWeekTv1;
	private TextView mWeekTv2;
	private TextView mWeekTv3;
	private TextView mWeekTv4;
	private TextView mWeekTv5;
	private LinearLayout mWeekLayout;
	
	
	/**
	 * monthOfYear is zero-based, like Calendar.MONTH. The three date values seed the wheels and
	 * are restored by the cancel button.
	 */
	public DatePickerDialog(Context context, boolean showYear, boolean solarMode, int year, int monthOfYear, int dayOfMonth, int color) {
		super(context);
		mContext = context;
		this.mShowYear = showYear;
		mColor = color;
		initView(solarMode, year, monthOfYear, dayOfMonth);
		// This comes after initView because that method sets the content view this lookup needs.
		findViewById(R.id.year_select_layout).setVisibility(View.VISIBLE);
	}
	
	
	
	private void initView(final boolean solarMode, final int year, final int monthOfYear, final int dayOfMonth) {
		mSolarMode = solarMode;
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);
        setContentView(R.layout.picker_date_layout);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width, height of the content, pinned to the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
      //今天 ，今天是星期几
        mWeekTv1 = findViewById(R.id.week_text1);
        mWeekTv2 = findViewById(R.id.week_text2);
        mWeekTv3 = findViewById(R.id.week_text3);
        mWeekTv4 = findViewById(R.id.week_text4);
        mWeekTv5 = findViewById(R.id.week_text5);
        mWeekLayout = findViewById(R.id.week_layout);
        mWeekTv3.setTextColor(mColor);
        
        // The deadline row only dismisses and notifies mDeadLineListener, so it needs no wheel
        // state.
        if (deadLineMode) {
            ViewGroup deadLineSelect = findViewById(R.id.dead_line_select_layout);
            deadLineSelect.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				dismiss();
    				if (mDeadLineListener != null) {
	    				mDeadLineListener.onDeadLineSelected(DatePickerDialog.this);
    				}
    			}
    		});
            ViewGroup lunarSelect = findViewById(R.id.lunar_select_layout);
            lunarSelect.setVisibility(View.GONE);
        } else {
        	
        	 //农历、公历
            ViewGroup lunarSelect = findViewById(R.id.lunar_select_layout);
            ImageView imageView = lunarSelect.findViewById(R.id.box);
            if (mSolarMode) {
            	imageView.setImageResource(R.drawable.picker_box);
            } else {
            	imageView.setImageResource(R.drawable.picker_box_checked);
            }
            lunarSelect.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				// The solar date is read before mSolarMode flips, because the getters decode
    				// wheel positions by the current mode. setDate then rebuilds the wheels in the
    				// other mode on the same solar day.
    				int curY = getYear();
    				int curM = getMonth();
    				int curD = getDay();
    				mSolarMode = !mSolarMode;
    				ImageView imageView = v.findViewById(R.id.box);
    				if (mSolarMode) {
						imageView.setImageResource(R.drawable.picker_box);
					} else {
						imageView.setImageResource(R.drawable.picker_box_checked);
					}
    				setDate(curY, curM, curD);
    			}
    		});
            ViewGroup deadLineSelect = findViewById(R.id.dead_line_select_layout);
            deadLineSelect.setVisibility(View.GONE);
        	
        }
        
        
        findViewById(R.id.negative_button).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // Cancel puts back the mode and date given at construction, so the wheels no
				 // longer show the abandoned scroll.
				 mSolarMode = solarMode;
				 ((ImageView) findViewById(R.id.box)).setImageResource(mSolarMode ? R.drawable.picker_box : R.drawable.picker_box_checked);
				 setDate(year, monthOfYear, dayOfMonth);
				 dismiss();
			}
		});
        findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				//判断选择日期是否 超过今天直接退出
				if (mIsLimitMaxToToday)  {
					// getCalendar gives midnight of the chosen day. Today passes because its
					// midnight is not after now, while tomorrow shows the toast and keeps the
					// dialog open.
					long millis = getCalendar().getTimeInMillis();
					if (millis > Calendar.getInstance().getTimeInMillis()) {
						ToastUtil.show("选择日期不能超过今天");
					} else {
						dismiss();
					}
				}  //非 超过今天直接退出
				else {
					dismiss();
				}
				// Reached in both branches, including after the toast.
				if (mDateListener != null) {
					mDateListener.onDateSelected(DatePickerDialog.this);
				}
			}
		});
        
        // Initial fill of the wheels; the button handlers above only run later.
        setDate(year, monthOfYear, dayOfMonth);
	}
	
	
     /**
     * 注释：星期 布局
     */
	private void updateWeekLabels() {
		// These are solar values in both modes, so the labels always describe the Gregorian day.
		int year = getYear();
		int month = getMonth();
		int day = getDay();
		//今天
		Calendar today = Calendar.getInstance();
		//选择的日期
		Calendar currentCal = Calendar.getInstance();
		// The month is zero-based, matching getMonth.
		currentCal.set(year, month, day);
		if (currentCal.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
				currentCal.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
				currentCal.get(Calendar.DATE) == today.get(Calendar.DATE)) {
			// 选择日期 是今天日期
			mWeekTv3.setText("今天");
		}
		//其他                  星期几
		else {
			mWeekTv3.setText(DateFormatter.weekdayName(currentCal.get(Calendar.DAY_OF_WEEK)));
		}
		//前1天 星期几
		Calendar c1 = (Calendar) currentCal.clone();
		c1.add(Calendar.DATE, -1);
		mWeekTv2.setText(DateFormatter.weekdayName(c1.get(Calendar.DAY_OF_WEEK)));
		//前2天 星期几
		c1.add(Calendar.DATE, -1);
		mWeekTv1.setText(DateFormatter.weekdayName(c1.get(Calendar.DAY_OF_WEEK)));
		//后1天 星期几
		Calendar c2 = (Calendar) currentCal.clone();
		c2.add(Calendar.DATE, 1);
		mWeekTv4.setText(DateFormatter.weekdayName(c2.get(Calendar.DAY_OF_WEEK)));
		//后2天 星期几
		c2.add(Calendar.DATE, 1);
		mWeekTv5.setText(DateFormatter.weekdayName(c2.get(Calendar.DAY_OF_WEEK)));
	}
	
	
	
	public DatePickerDialog setOnDateSelectedListener(OnDateSelectedListener listener) {
		mDateListener = listener;
		return this;
	}

	/**
	 * Rebuilds all three wheels for the solar date initYear, zero-based initMonth and initDay in
	 * the current mode, then adds change listeners. In lunar mode the date is first converted by
	 * LunarCalendar.
	 */
	public void setDate(final int initYear, final int initMonth, final int initDay) {
		Calendar curCalendar = Calendar.getInstance();
		curCalendar.set(initYear, initMonth, initDay);
		final LunarCalendar curLCal = new LunarCalendar(curCalendar);
		// Month numbers with 31 and 30 days. Month 2 is the only one in neither list, so it falls
		// to the leap-year test.
		final List<String> listLong = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
		final List<String> listShort = Arrays.asList("4", "6", "9", "11");

		mYearWheel = findViewById(R.id.year);
		if (!mShowYear) {
			mYearWheel.setVisibility(View.GONE);
		} else {
			mYearWheel.setVisibility(View.VISIBLE);
		}
		mYearWheel.setAdapter(new NumericWheelAdapter(minYear, maxYear));
		mYearWheel.setCyclic(false);
		if (mSolarMode) {
			mYearWheel.setCurrentItem(initYear - minYear);
		} else {
			// In lunar mode the wheel shows the lunar year of the solar date, not initYear.
			mYearWheel.setCurrentItem(curLCal.getYear() - minYear);
		}
		

		mMonthWheel = findViewById(R.id.month);
		if (mSolarMode) {
			mMonthWheel.setAdapter(new NumericWheelAdapter(1, 12));
			mMonthWheel.setCurrentItem(initMonth);
		} else {
			mMonthWheel.setAdapter(new ArrayWheelAdapter<String>(lunarMonthNames(curLCal.getYear())));
			// The +1 makes the zero-based lunar month one-based before it becomes a list position.
			int curMonth = curLCal.getMonth() + 1;
			
			// With the year hidden the list has no leap entry, so no month moves down a place.
			if (mEnableLunar && mShowYear) {
				//闰月超过正常月份 或 本月是闰月
				if ((curMonth > LunarCalendar.leapMonth(curLCal.getYear()) && LunarCalendar.leapMonth(curLCal.getYear()) > 0) || curLCal.isLeapMonth()) {
					// Example: with leap month 4 the list reads 1,2,3,4,leap 4,5…; month 5 becomes
					// 6 and sits at index 5, and leap month 4 itself becomes 5, which is index 4,
					// the leap entry.
					curMonth++;
				}
			}
			mMonthWheel.setCurrentItem(curMonth - 1);
		}
		mMonthWheel.setCyclic(true);

		mDayWheel = findViewById(R.id.day);
		mDayWheel.setCyclic(true);
		if (mSolarMode) {
			if (listLong.contains(String.valueOf(initMonth + 1))) {
				mDayWheel.setAdapter(new NumericWheelAdapter(1, 31));
			} else if (listShort.contains(String.valueOf(initMonth + 1))) {
				mDayWheel.setAdapter(new NumericWheelAdapter(1, 30));
			} else {
				// Gregorian rule: 2024 and 2000 get 29 days, 2023 gets 28.
				if ((initYear % 4 == 0 && initYear % 100 != 0) || initYear % 400 == 0) {
					mDayWheel.setAdapter(new NumericWheelAdapter(1, 29));
				} else {
					mDayWheel.setAdapter(new NumericWheelAdapter(1, 28));
				}
			}
			// Day d sits at index d-1 because the adapter starts at 1.
			mDayWheel.setCurrentItem(initDay - 1);
		} else {
			// Built from the wheel positions just set, so the day count matches the chosen lunar
			// month or leap month.
			mDayWheel.setAdapter(new ArrayWheelAdapter<String>(
					lunarDayNames(mYearWheel.getCurrentItem() + minYear, mMonthWheel.getCurrentItem() + 1)));
			mDayWheel.setCurrentItem(curLCal.getDay() - 1);
		}
		mYearWheel.setItemTextColor(0, mColor);
		mMonthWheel.setItemTextColor(0, mColor);
		mDayWheel.setItemTextColor(0, mColor);
		//星期
		updateWeekLabels();
		mYearWheel.addChangingListener(new WheelChangeListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Only the day list depends on the year in solar mode; in lunar mode the month
				// list can gain or lose the leap entry too.
				int year_num = newValue + minYear;
				if (!mSolarMode) {
					mMonthWheel.setAdapter(new ArrayWheelAdapter<String>(lunarMonthNames(year_num)));
					mDayWheel.setAdapter(new ArrayWheelAdapter<String>(
							lunarDayNames(year_num, mMonthWheel.getCurrentItem() + 1)));
				} else {
					if (listLong.contains(String.valueOf(mMonthWheel.getCurrentItem() + 1))) {
						mDayWheel.setAdapter(new NumericWheelAdapter(1, 31));
					} else if (listShort.contains(String.valueOf(mMonthWheel.getCurrentItem() + 1))) {
						mDayWheel.setAdapter(new NumericWheelAdapter(1, 30));
					} else {
						if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0) {
							mDayWheel.setAdapter(new NumericWheelAdapter(1, 29));
						} else {
							mDayWheel.setAdapter(new NumericWheelAdapter(1, 28));
						}
					}
				}
				// A year with a leap month has 13 entries. Moving from index 12 to a 12-entry year
				// would point past the end, so the index is moved to 11.
				if (mMonthWheel.getCurrentItem() >= mMonthWheel.getAdapter().getItemsCount()) {
					mMonthWheel.setCurrentItem(mMonthWheel.getAdapter().getItemsCount() - 1, true);
				}

				mDayWheel.getCurrentItem();
				mDayWheel.getAdapter().getItemsCount();
				updateWeekLabels();
			}
		});
		mMonthWheel.addChangingListener(new WheelChangeListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// One-based wheel position. In lunar mode lunarDayNames maps it around the leap
				// entry.
				int monthNum = newValue + 1;
				if (!mSolarMode) {
					mDayWheel.setAdapter(new ArrayWheelAdapter<String>(
							lunarDayNames(mYearWheel.getCurrentItem() + minYear, monthNum)));
				} else {
					if (listLong.contains(String.valueOf(monthNum))) {
						mDayWheel.setAdapter(new NumericWheelAdapter(1, 31));
					} else if (listShort.contains(String.valueOf(monthNum))) {
						mDayWheel.setAdapter(new NumericWheelAdapter(1, 30));
					} else {
						if (((mYearWheel.getCurrentItem() + minYear) % 4 == 0
								&& (mYearWheel.getCurrentItem() + minYear) % 100 != 0)
								|| (mYearWheel.getCurrentItem() + minYear) % 400 == 0) {
							mDayWheel.setAdapter(new NumericWheelAdapter(1, 29));
						} else {
							mDayWheel.setAdapter(new NumericWheelAdapter(1, 28));
						}
					}
				}
				mDayWheel.getCurrentItem();
				mDayWheel.getAdapter().getItemsCount();
				updateWeekLabels();
			}
		});
		
		mDayWheel.addChangingListener(new WheelChangeListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateWeekLabels();
			}
		});
	}
	/**
	 * 注释：阴历月
	 */
	private String[] lunarMonthNames(int initYear) {
		// Example: leap month 6 gives thirteen names, with the leap sixth month right after the
		// sixth month. When the year is hidden, leapMonth is forced to 0 and twelve names come
		// back.
		ArrayList<String> list = new ArrayList<String>();
		int leapMonth = LunarCalendar.leapMonth(initYear);//闰月
		if (!mShowYear) {
			leapMonth = 0;
		}
		for (int i = 1; i <= 12; i++) {
			//一月-十二月
			list.add(LunarCalendar.monthName(i, false));
			if (mEnableLunar && i == leapMonth) {
				//平月-闰月
				list.add(LunarCalendar.monthName(i, true));
			}
		}
		String[] items = new String[list.size()];
		list.toArray(items);
		return items;
	}
	/**
	 * 注释：阴历日
	 */
	private String[] lunarDayNames(int initYear, int initMonth) {
		ArrayList<String> list = new ArrayList<String>();
		//闰月
		int lunarLeapMonth = LunarCalendar.leapMonth(initYear);
		if (!mShowYear) {
			lunarLeapMonth = 0;
		}
		int dayCount = 0;
		//开启 阴历
		if (mEnableLunar && (lunarLeapMonth != 0) && (initMonth== lunarLeapMonth + 1)) {
			//获取闰月 一共 多少天
			dayCount = LunarCalendar.leapMonthDays(initYear);
		} else {
			// Positions after the leap entry are one higher than their month. With leap month 4,
			// position 6 is month 5, and position 5 takes the leap-month day count above.
			if (lunarLeapMonth != 0 && initMonth > lunarLeapMonth) {
				initMonth--;
			}
			//阴历该月的天数
			dayCount = LunarCalendar.monthDays(initYear, initMonth);
		}
		for (int i = 1; i <= dayCount; i++) {
			//初一 - 卅
			list.add(LunarCalendar.dayName(i));
		}
		String[] items = new String[list.size()];
		list.toArray(items);
		return items;
	}
	
	//选择的 阳历年
	public int getYear() {
		if (mSolarMode) {
			return mYearWheel.getCurrentItem() + minYear;
		} else {
			// m is the one-based wheel position. With leap month 4 on a shown year, position 5
			// (the leap entry) is raised by 12 to 17 before conversion, and other positions are
			// passed through unchanged.
			int m = mMonthWheel.getCurrentItem() + 1;
			if (mEnableLunar) {
				//闰月
				int leapMonth = LunarCalendar.leapMonth(mYearWheel.getCurrentItem() + minYear);
				// With the year hidden the list has no leap entry, so a month after the leap month
				// is sent one position on, as if the entry were there.
				if (!mShowYear && leapMonth > 0 && m > leapMonth) {
					// With leap month 4 and the year hidden, position 5 (month 5) becomes 6, which
					// is never leapMonth+1, so the +12 step below never fires.
					m++;
				}
				// 闰月在 正常月份后
				if (leapMonth > 0 && m > leapMonth && m - 1 == leapMonth) {
					m = m + 12;
				}
			}
			//农历转换成阳历年
			return LunarConverter.lunarToSolar(mYearWheel.getCurrentItem() + minYear, m, mDayWheel.getCurrentItem() + 1)[0];
		}
	}

	//选择阳历月
	public int getMonth() {
		if (mSolarMode) {
			// Solar months are zero-based, like Calendar.MONTH, because the 1–12 adapter starts at
			// index 0.
			return mMonthWheel.getCurrentItem();
		} else {
			int m = mMonthWheel.getCurrentItem() + 1;
			if (mEnableLunar) {
				//闰月
				int leapMonth = LunarCalendar.leapMonth(mYearWheel.getCurrentItem() + minYear);
				if (!mShowYear && leapMonth > 0 && m > leapMonth) {
					m++;
				}
				if (leapMonth > 0 && m > leapMonth && m - 1 == leapMonth) {
					m = m + 12;
				}
			}
			//转阳历月-1
			return LunarConverter.lunarToSolar(mYearWheel.getCurrentItem() + minYear, m, mDayWheel.getCurrentItem() + 1)[1] - 1;
		}
	}

	//月份滚轮的当前索引
	public int getMonthIndex() {
		// The raw position, which counts the leap entry when present, so it is not a month number
		// in lunar mode.
		return mMonthWheel.getCurrentItem();
	}

	//选择的 阳历日
	public int getDay() {
		if (mSolarMode) {
			return mDayWheel.getCurrentItem() + 1;
		} else {
			int m = mMonthWheel.getCurrentItem() + 1;
			if (mEnableLunar) {
				//闰月
				int leapMonth = LunarCalendar.leapMonth(mYearWheel.getCurrentItem() + minYear);
				if (!mShowYear && leapMonth > 0 && m > leapMonth) {
					m++;
				}
				if (leapMonth > 0 && m > leapMonth && m - 1 == leapMonth) {
					m = m + 12;
				}
			}
			// Same position mapping as getYear; only the day part of the conversion is returned.
			return LunarConverter.lunarToSolar(mYearWheel.getCurrentItem() + minYear, m, mDayWheel.getCurrentItem() + 1)[2];
		}
	}

	
	public int getDayIndex() {
		// The one-based position; in lunar mode this is the lunar day, not the solar one.
		return mDayWheel.getCurrentItem() + 1;
	}

	//获取日历
	public Calendar getCalendar() {
		Calendar c = Calendar.getInstance();
		// Hour and minute are set to zero, while seconds and milliseconds keep the values taken
		// from the current time.
		c.set(getYear(), getMonth(), getDay(), 0, 0);
		return c;
	}
	
	
	// 当前选择时间是否为阳历
	public boolean isSolarMode() {
		return mSolarMode;
	}

	public boolean isYearHidden() {
		return !mShowYear;
	}

	public interface OnDateSelectedListener {
		/**
		 * Called by the confirm button after the dialog is dismissed, or after the toast when the
		 * day is later than today.
		 */
		public void onDateSelected(DatePickerDialog dpd);
	}

	public interface OnDeadLineSelectedListener {
		/**
		 * Called by the deadline row's click handler, after the dialog is dismissed.
		 */
		public void onDeadLineSelected(DatePickerDialog dpd);
	}

}
