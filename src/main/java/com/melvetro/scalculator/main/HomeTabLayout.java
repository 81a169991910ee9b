/*
 * Builds a horizontal row of tabs from a list of CheckableItem, giving each tab an equal share of
 * the width. Each tab view is tagged with its item's position. Clicking a tab checks that item,
 * unchecks the previously selected one and then notifies the listener, so at most one tab is
 * selected. Programmatic selection (selectTabByTag and the default first tab) goes through
 * performClick and follows the same path.
 */
package com.melvetro.scalculator.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melvetro.scalculator.CalApp;
import com.melvetro.scalculator.R;

import app.ui.adapter.CheckableItem;
import app.util.ColorUtils;

import java.util.List;

public class HomeTabLayout extends LinearLayout {

    /**
     * Null until the first tab is clicked. It is updated only by the click handler.
     */
    private CheckableItem selectedTab;
    public OnTabSelectListener tabSelectListener;

    public HomeTabLayout(Context context) {
        this(context, null);
    }

    public HomeTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Clicks the first child whose tag equals the given value. For example, tag 2 selects the tab
     * built from the item with position 2; with no match nothing happens. Every non-null tag is
     * cast to int, so tags must be Integers.
     */
    public void selectTabByTag(int tag) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = getChildAt(i);
            if (view.getTag() != null && ((int) view.getTag()) == tag) {
                view.performClick();
                break;
            }
        }
    }

    public void setData(List<CheckableItem> items) {
        final int size = items.size();
        for (int i = 0; i < size; i++) {
            final CheckableItem item = items.get(i);

            // Inflated with no parent; its layout params are supplied by addView below instead.
            final View tabView = LayoutInflater.from(CalApp.app).inflate(R.layout.home_tab_layout, null);
            final ImageView tabIconView = tabView.findViewById(R.id.iv_tab_icon);
            final TextView tabTextView = tabView.findViewById(R.id.tv_tab_txt);
            item.iconView = tabIconView;
            item.textView = tabTextView;

            // A width of 0 with weight 1 splits the row evenly: with 4 tabs, each gets a quarter.
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            params.weight = 1.0f;
            params.gravity = Gravity.CENTER;

            addView(tabView, params);

            // This tag is what selectTabByTag matches against.
            tabView.setTag(item.position);

            tabTextView.setText(item.label);
            // Every tab starts with the unchecked colour and icon; the checked state changes only
            // through setChecked in the handler below.
            tabTextView.setTextColor(ColorUtils.getColor(item.uncheckedColor));
            tabIconView.setImageResource(item.uncheckedIcon);
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the tab that is already selected returns here, so the listener is
                    // not called again.
                    if (item.checked) {
                        return;
                    }

                    // The new item is checked before the previous one is unchecked, and
                    // selectedTab moves only after both.
                    item.setChecked(true);

                    if (selectedTab != null) {
                        selectedTab.setChecked(false);
                    }

                    selectedTab = item;

                    if (tabSelectListener != null) {
                        tabSelectListener.onTabSelected(item.position);
                    }
                }
            });
        }

        // Select the first tab by default
        if (getChildCount() > 0) {
            // Runs the click handler of the first child, so a listener set before setData receives
            // that tab's position.
            getChildAt(0).performClick();
        }
    }

    public void setTabSelectListener(OnTabSelectListener l) {
        this.tabSelectListener = l;
    }

    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }
}
