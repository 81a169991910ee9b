package com.melvetro.scalculator.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.calc.keypad.ScrollListener;

/**
 * The letters A to Z in a column, the current one in a bubble. Touching or dragging over a letter
 * moves the bubble there and reports its index (A is 0, Z is 25) to onScrolled, with the distance
 * dragged since the last report; lifting the finger reports it to onSnapped.
 */
public class BubbleScroller extends View {

    private static final int LETTER_COUNT = 26;
    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScrollListener scrollerListener;
    private int currentIndex;
    private float lastY;

    public BubbleScroller(Context context) {
        this(context, null);
    }

    public BubbleScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        letterPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        bubblePaint.setColor(0xFFFF8C00);
    }

    public void setScrollerListener(ScrollListener scrollerListener) {
        this.scrollerListener = scrollerListener;
    }

    /** Puts the bubble on the letter of that index. */
    public void setCurrentIndex(int index) {
        if (index != currentIndex) {
            currentIndex = index;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / LETTER_COUNT;
        float x = getWidth() / 2f;
        float baseline = (cell - letterPaint.ascent() - letterPaint.descent()) / 2;
        for (int i = 0; i < LETTER_COUNT; i++) {
            if (i == currentIndex) {
                canvas.drawCircle(x, cell * i + cell / 2, Math.min(x, cell / 2), bubblePaint);
            }
            letterPaint.setColor(i == currentIndex ? 0xFFFFFFFF : 0xFF666666);
            canvas.drawText(String.valueOf((char) ('A' + i)), x, cell * i + baseline, letterPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = Math.max(0, Math.min(LETTER_COUNT - 1, (int) (event.getY() * LETTER_COUNT / getHeight())));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // fall through: a touch alone reports its letter
            case MotionEvent.ACTION_MOVE:
                setCurrentIndex(index);
                scrollerListener.onScrolled(event.getY() - lastY, index);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                setCurrentIndex(index);
                scrollerListener.onSnapped(index);
                return true;
            default:
                return true;
        }
    }
}
