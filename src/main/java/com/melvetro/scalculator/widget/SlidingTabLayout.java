/*
 * setViewPager builds the tabs and must come after the pager has its adapter, because
 * adapter.getCount is read there. The pager's callbacks then write currentTab and pageOffset.
 * onDraw reads both to place the indicator between tab currentTab and the next one. onPageSelected
 * repaints the text colours, and onPageScrolled keeps the moving indicator centred in the scroll
 * view.
 */
package com.melvetro.scalculator.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs over a ViewPager, one per page titled by the adapter's getPageTitle: a tap shows
 * that page, and a block in the indicator colour lies behind the tab of the page shown and follows
 * the pages as they slide. The row fills the width and scrolls when the tabs do not fit.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private final float density;
    private ViewPager viewPager;
    private int currentTab;
    private float pageOffset;
    private boolean snapOnTabClick;
    private int textSelectColor = 0xFFFFFFFF;
    private int textUnselectColor = 0xAAFFFFFF;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the container to at least the view's width, so weighted tabs
        // share spare space. setWillNotDraw(false) is needed because a ViewGroup otherwise skips
        // onDraw, where the indicator is painted.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        density = getResources().getDisplayMetrics().density;
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(0xFF4B6A87);
    }

    /** When set, a tapped tab's page shows at once instead of sliding in. */
    public void setSnapOnTabClick(boolean snapOnTabClick) {
        this.snapOnTabClick = snapOnTabClick;
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabColors();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabColors();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /** Makes one tab per page of the pager's adapter and follows the pager from now on. */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Removing first keeps a repeated call with the same pager from registering this listener
        // twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = Math.round(8 * density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second argument of setCurrentItem is smoothScroll, so snapOnTabClick
                    // true passes false and the page jumps without sliding.
                    SlidingTabLayout.this.viewPager.setCurrentItem(position, !snapOnTabClick);
                }
            });
            // With width WRAP_CONTENT and weight 1, each tab takes its text width plus an equal
            // share of any spare width. When nothing is spare, the row overflows and scrolls.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        currentTab = viewPager.getCurrentItem();
        // A zero offset sets the indicator squarely on the current tab until the pager next
        // scrolls.
        pageOffset = 0;
        updateTabColors();
    }

    private void updateTabColors() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a swipe, position is the left one of the two pages in view and positionOffset the
        // fraction, from 0 up to 1, moved towards the next. Text colours change only in
        // onPageSelected.
        currentTab = position;
        pageOffset = positionOffset;
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the indicator's current spot. Example: a 100 px tab at left 300, offset 0.5,
            // view 400 px wide: 300 + 50 − 150 = 200, so the view spans 200 to 600 around the
            // indicator's centre at 400.
            smoothScrollTo(tab.getLeft() + Math.round(positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        pageOffset = 0;
        updateTabColors();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        // Interpolates both edges towards the next tab. Example: from a tab at 0–100 to one at
        // 100–300 with offset 0.25 gives 25–150.
        if (next != null && pageOffset > 0) {
            left += pageOffset * (next.getLeft() - left);
            right += pageOffset * (next.getRight() - right);
        }
        float inset = 4 * density;
        // A 4 dp inset on every side keeps the block off the tab edges.
        indicatorRect.set(left + inset, inset, right - inset, getHeight() - inset);
        // onDraw runs before the children are drawn, so the block lies behind the tab text.
        canvas.drawRoundRect(indicatorRect, 4 * density, 4 * density, indicatorPaint);
    }
}
