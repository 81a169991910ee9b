/*
 * Binds the date fragment's layout views to the fragment's fields, wires its click handlers, and
 * undoes both on unbind. The constructor looks up each view by id in the given root, checks its
 * class and assigns it to the matching fragment field. Seven of those views also get a debouncing
 * click listener that forwards to the fragment's onViewClicked handler. Those seven are kept here
 * too, because unbind detaches their listeners after clearing every bound field. The layout must
 * exist before construction, and unbind may run only once per binding.
 */
package com.melvetro.scalculator.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetro.scalculator.R;

public class DateViewPagerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is null once unbind has run, and that is how a second
   * unbind is detected.
   */
  private DateViewPagerFragment target;

  /**
   * These raw references to the seven clickable views exist only so unbind can remove their
   * listeners, because the fragment's typed fields are nulled first and cannot be used for that
   * afterwards.
   */
  private View btnCalculationResultView;

  private View containSwitchView;

  private View dateTvChooseTypeView;

  private View imgChooseTypeView;

  private View linearEndTimeView;

  private View linearLayoutBeginTimeView;

  private View linearLayoutCountryView;

  /**
   * Must run on the main thread with an inflated source. Every lookup is required: a missing id or
   * a view of the wrong class throws IllegalStateException at once, naming the field from the
   * description string. So a layout change that removes or retypes any of these ids fails at bind
   * time, not later with a null field.
   */
  @UiThread
  public DateViewPagerFragment_ViewBinding(final DateViewPagerFragment target, View source) {
    this.target = target;

    // Reused temporary for each view that needs both a field and a listener; the untyped view is
    // kept so the listener can be attached to it after the cast.
    View view;
    // The description names both the field and the click method, so a lookup error points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.btn_calculation_result, "field 'btnCalculationResult' and method 'onViewClicked'");
    target.btnCalculationResult = Utils.castView(view, R.id.btn_calculation_result, "field 'btnCalculationResult'", TextView.class);
    btnCalculationResultView = view;
    // Unlike the six other clickable views, this one calls the no-argument onViewClicked overload,
    // so its handler is not told which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contain_switch, "field 'containSwitch' and method 'onViewClicked'");
    target.containSwitch = Utils.castView(view, R.id.contain_switch, "field 'containSwitch'", Button.class);
    containSwitchView = view;
    // The debouncing listener ignores any click, on this or another debouncing view, that arrives
    // before the re-enable posted after the previous click. A quick double tap therefore runs the
    // handler once, and the clicked view is passed through to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views use the combined find-and-cast helper and get no listener, so unbind only
    // has to null their fields.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", LinearLayout.class);
    target.dateEtInput = Utils.findRequiredViewAsType(source, R.id.date_et_input, "field 'dateEtInput'", EditText.class);
    target.dateInterval = Utils.findRequiredViewAsType(source, R.id.date_interval, "field 'dateInterval'", LinearLayout.class);
    target.dateTvBeginTime = Utils.findRequiredViewAsType(source, R.id.date_tv_beginTime, "field 'dateTvBeginTime'", TextView.class);
    // Shares the onViewClicked(View) handler with the switch, type image, end time, begin time and
    // country views.
    view = Utils.findRequiredView(source, R.id.date_tv_choose_type, "field 'dateTvChooseType' and method 'onViewClicked'");
    target.dateTvChooseType = Utils.castView(view, R.id.date_tv_choose_type, "field 'dateTvChooseType'", TextView.class);
    dateTvChooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dateTvCurrentTime = Utils.findRequiredViewAsType(source, R.id.date_tv_currentTime, "field 'dateTvCurrentTime'", TextView.class);
    target.dateTvDay = Utils.findRequiredViewAsType(source, R.id.date_tv_day, "field 'dateTvDay'", TextView.class);
    target.dateTvDay1 = Utils.findRequiredViewAsType(source, R.id.date_tv_day1, "field 'dateTvDay1'", TextView.class);
    target.dateTvDst = Utils.findRequiredViewAsType(source, R.id.date_tv_dst, "field 'dateTvDst'", TextView.class);
    target.dateTvEndTime = Utils.findRequiredViewAsType(source, R.id.date_tv_endTime, "field 'dateTvEndTime'", TextView.class);
    target.dateTvHour = Utils.findRequiredViewAsType(source, R.id.date_tv_hour, "field 'dateTvHour'", TextView.class);
    target.dateTvImg = Utils.findRequiredViewAsType(source, R.id.date_tv_img, "field 'dateTvImg'", ImageView.class);
    target.dateTvMinute = Utils.findRequiredViewAsType(source, R.id.date_tv_minute, "field 'dateTvMinute'", TextView.class);
    target.dateTvMonth = Utils.findRequiredViewAsType(source, R.id.date_tv_month, "field 'dateTvMonth'", TextView.class);
    target.dateTvStandardTime = Utils.findRequiredViewAsType(source, R.id.date_tv_standardTime, "field 'dateTvStandardTime'", TextView.class);
    target.dateTvWeek = Utils.findRequiredViewAsType(source, R.id.date_tv_week, "field 'dateTvWeek'", TextView.class);
    target.dateTvYear = Utils.findRequiredViewAsType(source, R.id.date_tv_year, "field 'dateTvYear'", TextView.class);
    target.dateWorldTime = Utils.findRequiredViewAsType(source, R.id.date_world_time, "field 'dateWorldTime'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    // Both the type text above and this image forward to onViewClicked(v), so the handler can tell
    // them apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.img_choose_type, "field 'imgChooseType' and method 'onViewClicked'");
    target.imgChooseType = Utils.castView(view, R.id.img_choose_type, "field 'imgChooseType'", ImageView.class);
    imgChooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearContainEndTime = Utils.findRequiredViewAsType(source, R.id.linear_contain_end_time, "field 'linearContainEndTime'", LinearLayout.class);
    target.linearDateCalculation = Utils.findRequiredViewAsType(source, R.id.linear_date_calculation, "field 'linearDateCalculation'", LinearLayout.class);
    target.linearDst = Utils.findRequiredViewAsType(source, R.id.linear_dst, "field 'linearDst'", LinearLayout.class);
    // Setting a click listener also makes a view clickable, so this whole layout row responds to
    // taps, not only the text inside it.
    view = Utils.findRequiredView(source, R.id.linear_end_time, "field 'linearEndTime' and method 'onViewClicked'");
    target.linearEndTime = Utils.castView(view, R.id.linear_end_time, "field 'linearEndTime'", LinearLayout.class);
    linearEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearIntervalDays = Utils.findRequiredViewAsType(source, R.id.linear_interval_days, "field 'linearIntervalDays'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_beginTime, "field 'linearLayoutBeginTime' and method 'onViewClicked'");
    target.linearLayoutBeginTime = Utils.castView(view, R.id.linearLayout_beginTime, "field 'linearLayoutBeginTime'", LinearLayout.class);
    linearLayoutBeginTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_country, "field 'linearLayoutCountry' and method 'onViewClicked'");
    target.linearLayoutCountry = Utils.castView(view, R.id.linearLayout_country, "field 'linearLayoutCountry'", LinearLayout.class);
    linearLayoutCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lookups follow the alphabetical order of the field names; the order has no effect, since
    // each lookup is independent.
    target.linearResult = Utils.findRequiredViewAsType(source, R.id.linear_result, "field 'linearResult'", LinearLayout.class);
    target.tvBegin = Utils.findRequiredViewAsType(source, R.id.tv_begin, "field 'tvBegin'", TextView.class);
    target.tvCalculation = Utils.findRequiredViewAsType(source, R.id.tv_calculation, "field 'tvCalculation'", TextView.class);
    target.tvContainEndDate = Utils.findRequiredViewAsType(source, R.id.tv_contain_endDate, "field 'tvContainEndDate'", TextView.class);
    target.tvCurrentCountry = Utils.findRequiredViewAsType(source, R.id.tv_current_country, "field 'tvCurrentCountry'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tvDay1'", TextView.class);
    target.tvDst = Utils.findRequiredViewAsType(source, R.id.tv_dst, "field 'tvDst'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvOtherCountry = Utils.findRequiredViewAsType(source, R.id.tv_other_country, "field 'tvOtherCountry'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvShowCalculationResult = Utils.findRequiredViewAsType(source, R.id.tv_show_calculation_result, "field 'tvShowCalculationResult'", TextView.class);
    target.tvStandardTime = Utils.findRequiredViewAsType(source, R.id.tv_standardTime, "field 'tvStandardTime'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    // Names are sorted as strings, which is why view11 to view13 come before view2.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", FrameLayout.class);
    target.view11 = Utils.findRequiredViewAsType(source, R.id.view11, "field 'view11'", FrameLayout.class);
    target.view12 = Utils.findRequiredViewAsType(source, R.id.view12, "field 'view12'", FrameLayout.class);
    target.view13 = Utils.findRequiredViewAsType(source, R.id.view13, "field 'view13'", FrameLayout.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", FrameLayout.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", FrameLayout.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", FrameLayout.class);
    target.view5 = Utils.findRequiredViewAsType(source, R.id.view5, "field 'view5'", FrameLayout.class);
    target.view6 = Utils.findRequiredViewAsType(source, R.id.view6, "field 'view6'", FrameLayout.class);
    target.view8 = Utils.findRequiredViewAsType(source, R.id.view8, "field 'view8'", FrameLayout.class);
    target.view9 = Utils.findRequiredViewAsType(source, R.id.view9, "field 'view9'", FrameLayout.class);
  }

  /**
   * Releases everything the constructor set up; a second call throws IllegalStateException because
   * target is already null. Subclasses that override it must call this implementation, as
   * CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first, while the fragment's fields stay
    // reachable through the copy.
    DateViewPagerFragment target = this.target;
    // The guard runs before any clearing, so a repeated call changes nothing before it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the fragment's references to views from the old layout, so a
    // fragment that outlives its view hierarchy does not keep it alive; any later use of these
    // fields in the fragment gets null.
    target.btnCalculationResult = null;
    target.containSwitch = null;
    target.date = null;
    target.dateEtInput = null;
    target.dateInterval = null;
    target.dateTvBeginTime = null;
    target.dateTvChooseType = null;
    target.dateTvCurrentTime = null;
    target.dateTvDay = null;
    target.dateTvDay1 = null;
    target.dateTvDst = null;
    target.dateTvEndTime = null;
    target.dateTvHour = null;
    target.dateTvImg = null;
    target.dateTvMinute = null;
    target.dateTvMonth = null;
    target.dateTvStandardTime = null;
    target.dateTvWeek = null;
    target.dateTvYear = null;
    target.dateWorldTime = null;
    target.img1 = null;
    target.img2 = null;
    target.imgChooseType = null;
    target.linearContainEndTime = null;
    target.linearDateCalculation = null;
    target.linearDst = null;
    target.linearEndTime = null;
    target.linearIntervalDays = null;
    target.linearLayoutBeginTime = null;
    target.linearLayoutCountry = null;
    target.linearResult = null;
    target.tvBegin = null;
    target.tvCalculation = null;
    target.tvContainEndDate = null;
    target.tvCurrentCountry = null;
    target.tvDay = null;
    target.tvDay1 = null;
    target.tvDst = null;
    target.tvEnd = null;
    target.tvHour = null;
    target.tvLabel1 = null;
    target.tvMinute = null;
    target.tvMonth = null;
    target.tvOtherCountry = null;
    target.tvResult = null;
    target.tvShowCalculationResult = null;
    target.tvStandardTime = null;
    target.tvWeek = null;
    target.tvYear = null;
    target.view1 = null;
    target.view11 = null;
    target.view12 = null;
    target.view13 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.view8 = null;
    target.view9 = null;

    // Listeners are removed after the fields are nulled. Each anonymous listener captured the
    // fragment as target, so a listener left attached would let the view keep the fragment
    // reachable; the raw references are the only handles left for this step.
    btnCalculationResultView.setOnClickListener(null);
    btnCalculationResultView = null;
    containSwitchView.setOnClickListener(null);
    containSwitchView = null;
    dateTvChooseTypeView.setOnClickListener(null);
    dateTvChooseTypeView = null;
    imgChooseTypeView.setOnClickListener(null);
    imgChooseTypeView = null;
    linearEndTimeView.setOnClickListener(null);
    linearEndTimeView = null;
    linearLayoutBeginTimeView.setOnClickListener(null);
    linearLayoutBeginTimeView = null;
    linearLayoutCountryView.setOnClickListener(null);
    linearLayoutCountryView = null;
  }
}
