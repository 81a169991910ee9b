package com.melvetro.scalculator.widget;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.percentlayout.widget.PercentLayoutHelper;

@Deprecated
public class PercentRelativeLayout extends RelativeLayout {

  public PercentRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public PercentRelativeLayout(Context context) {
    super(context);
  }

  private final PercentLayoutHelper percentHelper = new PercentLayoutHelper(this);

  /**
   * Children added without their own params fill this layout in both dimensions.
   */
  @Override public PercentLayoutParams generateDefaultLayoutParams() {
    return new PercentLayoutParams(MATCH_PARENT, MATCH_PARENT);
  }

  @Override public PercentLayoutParams generateLayoutParams(AttributeSet attrs) {
    return new PercentLayoutParams(getContext(), attrs);
  }

  @Override public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Runs only after super.onLayout has placed the children.
    percentHelper.restoreOriginalParams();
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Must run before the first super.onMeasure so that pass sees what adjustChildren sets.
    percentHelper.adjustChildren(widthMeasureSpec, heightMeasureSpec);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Children are measured a second time only when handleMeasuredStateTooSmall() returns true.
    if (percentHelper.handleMeasuredStateTooSmall()) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  @Deprecated
  public static class PercentLayoutParams extends RelativeLayout.LayoutParams
      implements PercentLayoutHelper.PercentLayoutParams {
    /**
     * Filled only by the AttributeSet constructor; params from the other constructors get a fresh
     * PercentLayoutInfo on the first getPercentLayoutInfo() call.
     */
    private PercentLayoutHelper.PercentLayoutInfo percentInfo;

    public PercentLayoutParams(Context c, AttributeSet attrs) {
      super(c, attrs);
      percentInfo = PercentLayoutHelper.getPercentLayoutInfo(c, attrs);
    }

    public PercentLayoutParams(int width, int height) {
      super(width, height);
    }

    public PercentLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
    }

    public PercentLayoutParams(MarginLayoutParams source) {
      super(source);
    }

    @Override public PercentLayoutHelper.PercentLayoutInfo getPercentLayoutInfo() {
      if (percentInfo == null) {
        percentInfo = new PercentLayoutHelper.PercentLayoutInfo();
      }
      return percentInfo;
    }

    /**
     * The superclass version is not called, so width and height from attributes are set only
     * through PercentLayoutHelper.fetchWidthAndHeight.
     */
    @Override public void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
      PercentLayoutHelper.fetchWidthAndHeight(this, a, widthAttr, heightAttr);
    }
  }
}
