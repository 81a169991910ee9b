// Stand-in for the about SDK's (com.chif.about, not served) switch: a platform Switch whose track
// takes the given colour while it is on. Its row handles the clicks, so it is not clickable itself.
package com.chif.about.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchButton extends Switch {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackColorRes(int colorRes) {
        int[][] states = {{android.R.attr.state_checked}, {}};
        setTrackTintList(new ColorStateList(states, new int[]{getContext().getColor(colorRes), Color.LTGRAY}));
    }
}
