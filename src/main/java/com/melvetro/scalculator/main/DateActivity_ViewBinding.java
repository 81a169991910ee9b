/*
 * Looks up the views of a DateActivity layout, assigns them to the activity's fields, and routes
 * clicks on the return icon to the activity's onViewClicked. The reference to the activity and the
 * return icon are kept so that unbind can clear the fields and detach the listener. unbind can run
 * only once, because a second call throws.
 */
package com.melvetro.scalculator.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.widget.SlidingTabLayout;

public class DateActivity_ViewBinding implements Unbinder {
  private DateActivity activity;

  private View conversionReturnView;

  @UiThread
  public DateActivity_ViewBinding(DateActivity activity) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found by id.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DateActivity_ViewBinding(final DateActivity activity, View view) {
    this.activity = activity;

    activity.conversion = Utils.findRequiredViewAsType(view, R.id.conversion, "field 'conversion'", LinearLayout.class);
    // The view is fetched untyped first because it serves both the field and the click binding,
    // and is cast separately afterwards.
    View conversionReturn = Utils.findRequiredView(view, R.id.conversion_return, "field 'conversionReturn' and method 'onViewClicked'");
    activity.conversionReturn = Utils.castView(conversionReturn, R.id.conversion_return, "field 'conversionReturn'", ImageView.class);
    // Kept here, and not read back from the activity, because unbind nulls the activity field
    // before it clears the listener.
    conversionReturnView = conversionReturn;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls onViewClicked once.
    conversionReturn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked();
      }
    });
    activity.relativeTitle = Utils.findRequiredViewAsType(view, R.id.relative_title, "field 'relativeTitle'", RelativeLayout.class);
    activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    activity.viewTop = Utils.findRequiredView(view, R.id.view_top, "field 'viewTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local and nulls the field first, so that a repeated unbind reaches the
    // null check and throws.
    DateActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.conversion = null;
    activity.conversionReturn = null;
    activity.relativeTitle = null;
    activity.tabLayout = null;
    activity.tvTitle = null;
    activity.viewPager = null;
    activity.viewTop = null;

    // Detaching the listener drops the anonymous listener's hold on the activity.
    conversionReturnView.setOnClickListener(null);
    conversionReturnView = null;
  }
}
