/*
 * Shows progress as an image stretched across a part of the bar's width, in proportion to progress
 * divided by maxProgress. The bar's width is known only after onLayout runs. So setProgress before
 * the first layout just stores the value, and the next layout applies it.
 */
package com.melvetro.scalculator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melvetro.scalculator.R;

public class SRProgressBar extends RelativeLayout {
    private int viewWidth;

    private float progress = 0;
    private float maxProgress = 100;
    private ImageView progressImage;

    public SRProgressBar(Context context) {
        super(context);
        initView();
    }

    public SRProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SRProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Keeps the value between 0 and maxProgress, so 150 becomes 100 and -5 becomes 0 when the
     * maximum is 100.
     */
    private float clamp(float value) {
        return Math.min(Math.max(value, 0), maxProgress);
    }

    private void initView() {
        progressImage = new ImageView(getContext());
        // FIT_XY stretches the drawable to fit whatever width it is given, rather than cropping
        // it.
        progressImage.setScaleType(ImageView.ScaleType.FIT_XY);
        progressImage.setImageResource(R.drawable.browser_progress);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(progressImage, params);
    }

    private void updateProgressWidth() {
        LayoutParams layoutParams = (LayoutParams) progressImage.getLayoutParams();
        // For example, progress 25 with max 100 on a 400 px wide bar gives 100 px, and the int
        // cast drops any fraction.
        layoutParams.width = (int) (progress / maxProgress * viewWidth);
        progressImage.setLayoutParams(layoutParams);
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Read after super.onLayout so that it holds the bar's current width.
        viewWidth = getWidth();

        updateProgressWidth();
    }

    public void setProgress(float newProgress) {
        newProgress = clamp(newProgress);
        progress = newProgress;
        // Before the first layout viewWidth is 0, so the width update waits for onLayout.
        if (viewWidth > 0) {
            updateProgressWidth();
        }
    }
}
