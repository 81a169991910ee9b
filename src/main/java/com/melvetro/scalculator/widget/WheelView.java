package com.melvetro.scalculator.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import app.calc.keypad.WheelChangeListener;
import app.calc.keypad.WheelItemProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll wheel: the adapter's items stacked vertically, the current one in the middle between two
 * lines. Dragging or flinging turns it, and it comes to rest on an item; a cyclic wheel wraps
 * around. Every change of the current item, by touch or by setCurrentItem, is reported to the
 * changing listeners with the old and new index.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int TEXT_COLOR = 0xFF222222;
    private static final int SIDE_TEXT_COLOR = 0xFF999999;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    private WheelItemProvider adapter;
    private int currentItem;
    private boolean cyclic;
    private boolean scrollEnabled = true;
    /** Text colour of the items by their distance from the middle: 0 is the current item. */
    private final int[] itemColors = {TEXT_COLOR, SIDE_TEXT_COLOR, SIDE_TEXT_COLOR};
    private final List<WheelChangeListener> changingListeners = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private final Scroller scroller;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float lastY;
    private int scrollerLastY;
    /** How far the items stand below their place of rest, in pixels. */
    private int offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        itemHeight = Math.round(paint.getTextSize() * 2.2f);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setAdapter(WheelItemProvider adapter) {
        this.adapter = adapter;
        // A shorter list (such as February after the 31st) keeps the current item on its last entry.
        if (currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        offset = 0;
        requestLayout();
        invalidate();
    }

    public WheelItemProvider getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * An index outside the items wraps on a cyclic wheel and is ignored on another. Animated, the
     * wheel turns to the item from where it stands; the item is current at once either way.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!cyclic || count == 0) {
                return;
            }
            index = wrap(index, count);
        }
        int old = currentItem;
        moveTo(index);
        if (animated) {
            offset = (index - old) * itemHeight;
            settle();
        } else {
            scroller.forceFinished(true);
            offset = 0;
        }
        invalidate();
    }

    public void addChangingListener(WheelChangeListener listener) {
        changingListeners.add(listener);
    }

    /** Text colour of the item at this distance from the middle (0: the current item). */
    public void setItemTextColor(int distance, int color) {
        itemColors[Math.abs(distance)] = color;
        invalidate();
    }

    public void setIsScroll(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    /** Style 0 shows the current item in the given colour; style 1 shows it like the others. */
    public void setSelectedStyle(int style, int color) {
        itemColors[0] = style == 0 ? color : itemColors[1];
        invalidate();
    }

    private static int wrap(int index, int count) {
        return (index % count + count) % count;
    }

    private void moveTo(int index) {
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (WheelChangeListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    /** Moves the items by dy pixels; the item nearest the middle becomes current. */
    private void drag(int dy) {
        int count = adapter.getItemsCount();
        offset += dy;
        int steps = Math.round((float) offset / itemHeight);
        int item = currentItem - steps;
        if (!cyclic && (item < 0 || item >= count)) {
            item = Math.max(0, Math.min(count - 1, item));
            steps = currentItem - item;
            offset = steps * itemHeight;
            scroller.forceFinished(true);
        }
        offset -= steps * itemHeight;
        moveTo(wrap(item, count));
        invalidate();
    }

    /** Turns the wheel to rest with the current item in the middle. */
    private void settle() {
        scrollerLastY = 0;
        scroller.startScroll(0, 0, 0, -offset, 200);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            drag(y - scrollerLastY);
            scrollerLastY = y;
            if (scroller.isFinished() && offset != 0) {
                settle();
            }
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollEnabled || adapter == null || adapter.getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (event.getY() - lastY);
                lastY += dy;
                drag(dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                scrollerLastY = 0;
                if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, 0, 0, velocity, 0, 0, -1000000, 1000000);
                } else {
                    settle();
                }
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int length = adapter == null ? 4 : Math.max(adapter.getMaximumLength(), 2);
        int width = Math.round(length * paint.getTextSize()) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        paint.setColor(LINE_COLOR);
        canvas.drawLine(0, middle - itemHeight / 2f, getWidth(), middle - itemHeight / 2f, paint);
        canvas.drawLine(0, middle + itemHeight / 2f, getWidth(), middle + itemHeight / 2f, paint);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        int half = VISIBLE_ITEMS / 2;
        for (int i = -half - 1; i <= half + 1; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                if (!cyclic) {
                    continue;
                }
                index = wrap(index, count);
            }
            String text = adapter.getItemText(index);
            if (text == null) {
                continue;
            }
            float y = middle + i * itemHeight + offset;
            int distance = Math.min(itemColors.length - 1, Math.round(Math.abs(y - middle) / itemHeight));
            paint.setColor(itemColors[distance]);
            canvas.drawText(text, getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
