// Stand-in for androidx.percentlayout's PercentLayoutHelper (androidx.percentlayout:percentlayout
// is not served here), with the members PercentRelativeLayout calls: a child whose params carry
// app:layout_widthPercent or app:layout_heightPercent (attrs_percent.xml) is sized to that fraction
// of the parent's inner width or height while it is measured, and gets its own size back after layout.
package androidx.percentlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.melvetro.scalculator.R;

public class PercentLayoutHelper {

    private final ViewGroup host;

    public PercentLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    /** Reads layout_width and layout_height, taking 0 for one that is left out. */
    public static void fetchWidthAndHeight(ViewGroup.LayoutParams params, TypedArray array,
                                           int widthAttr, int heightAttr) {
        params.width = array.getLayoutDimension(widthAttr, 0);
        params.height = array.getLayoutDimension(heightAttr, 0);
    }

    public static PercentLayoutInfo getPercentLayoutInfo(Context context, AttributeSet attrs) {
        // This stub reads only the width and height percentages; the library also reads margin
        // percentages and an aspect ratio, so those attributes have no effect here.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PercentLayout_Layout);
        PercentLayoutInfo info = new PercentLayoutInfo();
        info.widthPercent = array.getFraction(R.styleable.PercentLayout_Layout_layout_widthPercent, 1, 1, -1f);
        info.heightPercent = array.getFraction(R.styleable.PercentLayout_Layout_layout_heightPercent, 1, 1, -1f);
        array.recycle();
        return info;
    }

    public void adjustChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec) - host.getPaddingLeft() - host.getPaddingRight();
        int height = View.MeasureSpec.getSize(heightMeasureSpec) - host.getPaddingTop() - host.getPaddingBottom();
        for (int i = 0; i < host.getChildCount(); i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                ((PercentLayoutParams) params).getPercentLayoutInfo().fillLayoutParams(params, width, height);
            }
        }
    }

    /** Lets a percent-sized child that came out too small wrap its content; true if one did. */
    public boolean handleMeasuredStateTooSmall() {
        boolean remeasure = false;
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (!(params instanceof PercentLayoutParams)) {
                continue;
            }
            PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
            // This stub lets any too-small percent child wrap its content, while the library does
            // so only when the child's own size in that direction was wrap_content.
            if (info.widthPercent >= 0 && (child.getMeasuredWidthAndState() & View.MEASURED_STATE_TOO_SMALL) != 0) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                remeasure = true;
            }
            if (info.heightPercent >= 0 && (child.getMeasuredHeightAndState() & View.MEASURED_STATE_TOO_SMALL) != 0) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                remeasure = true;
            }
        }
        return remeasure;
    }

    public void restoreOriginalParams() {
        for (int i = 0; i < host.getChildCount(); i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                ((PercentLayoutParams) params).getPercentLayoutInfo().restoreLayoutParams(params);
            }
        }
    }

    public interface PercentLayoutParams {
        PercentLayoutInfo getPercentLayoutInfo();
    }

    /** A child's percentages (below 0 when not set) and its own size while they apply. */
    public static class PercentLayoutInfo {
        public float widthPercent = -1f;
        public float heightPercent = -1f;
        private int ownWidth;
        private int ownHeight;
        private boolean applied;

        void fillLayoutParams(ViewGroup.LayoutParams params, int width, int height) {
            if (!applied) {
                ownWidth = params.width;
                ownHeight = params.height;
                applied = true;
            }
            if (widthPercent >= 0) {
                params.width = Math.round(width * widthPercent);
            }
            if (heightPercent >= 0) {
                params.height = Math.round(height * heightPercent);
            }
        }

        void restoreLayoutParams(ViewGroup.LayoutParams params) {
            if (applied) {
                params.width = ownWidth;
                params.height = ownHeight;
                applied = false;
            }
        }
    }
}
