/*
 * The background is one GradientDrawable held in a field. setStrokeWidth and onSizeChanged edit it
 * in place, and the badge redraws with the change. Both colours come from resources through
 * ColorUtils.
 */
package com.melvetro.scalculator.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.melvetro.scalculator.R;

import app.util.ColorUtils;

/**
 * A message badge: white text on a round red background, with an optional white stroke.
 */
public class MsgView extends TextView {

    private final GradientDrawable background = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(ColorUtils.getColor(R.color.badge_background));
        setBackground(background);
        setGravity(Gravity.CENTER);
        setTextColor(ColorUtils.getColor(R.color.badge_text));
    }

    public void setStrokeWidth(int strokeWidth) {
        // The stroke uses the badge's text colour.
        background.setStroke(strokeWidth, ColorUtils.getColor(R.color.badge_text));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the height as the corner radius makes the ends fully round. An 18 px high badge
        // gets 9 px corners: a circle when it is as wide as high, a pill when wider.
        background.setCornerRadius(h / 2f);
    }
}
