package com.melvetro.scalculator.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh whose listener is told the side the pull came from. The androidx layout it
 * builds on is pulled down from the top, so every pull reports {@link PositionSide#TOP}, and a
 * layout set to {@link PositionSide#BOTTOM} alone takes no pull.
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh(PositionSide positionSide);
    }

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirection(PositionSide direction) {
        setEnabled(direction != PositionSide.BOTTOM);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(() -> listener.onRefresh(PositionSide.TOP));
    }
}
