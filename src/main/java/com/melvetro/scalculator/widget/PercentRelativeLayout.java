package com.melvetro.scalculator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import d.c.b.q.a_2;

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

  private final a_2 percentHelper = new a_2(this);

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
    percentHelper.e();
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Must run before the first super.onMeasure so that pass sees what f sets.
    percentHelper.f(widthMeasureSpec, heightMeasureSpec);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Children are measured a second time only when g() returns true.
    if (percentHelper.g()) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  @Deprecated
  public static class PercentLayoutParams extends RelativeLayout.LayoutParams
      implements a_2.a_3 {
    /**
     * Filled only by the AttributeSet constructor; params from the other constructors get a fresh
     * a_2.b_2 on the first a() call.
     */
    private a_2.b_2 percentInfo;

    public PercentLayoutParams(Context c, AttributeSet attrs) {
      super(c, attrs);
      percentInfo = a_2.a(c, attrs);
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

    @Override public a_2.b_2 a() {
      if (percentInfo == null) {
        percentInfo = new a_2.b_2();
      }
      return percentInfo;
    }

    /**
     * The superclass version is not called, so width and height from attributes are set only
     * through a_2.b.
     */
    @Override public void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
      a_2.b(this, a, widthAttr, heightAttr);
    }
  }
}
