/*
 * Turns a MsgView badge placed in a RelativeLayout into one of three shapes: a zero or negative
 * count gives a small empty dot, 1 to 9 gives an 18dp square with the digit, and larger counts
 * give a wrap-content pill with 6dp side padding, showing "99+" from 100 upward.
 */
package app.calc.keypad;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.melvetro.scalculator.widget.MsgView;

/**
 * Tab红色消息提示
 */
public class BadgeUtils {
    public static void updateBadge(MsgView msgView, int number) {
        if (msgView == null) {
            return;
        }
        // The cast throws ClassCastException unless the badge's parent is a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msgView
                .getLayoutParams();
        DisplayMetrics dm = msgView.getResources().getDisplayMetrics();
        msgView.setVisibility(View.VISIBLE);
        if (number <= 0) {
            msgView.setStrokeWidth(0);
            msgView.setText("");
            // Sizes are dp multiplied by density, so on a density of 2.0 the dot is 10 by 10
            // pixels.
            lp.width = (int) (dm.density * 5);
            lp.height = (int) (dm.density * 5);
            msgView.setLayoutParams(lp);
        } else {
            lp.height = (int) (dm.density * 18);
            if (number > 0 && number < 10) {
                lp.width = (int) (dm.density * 18);
                msgView.setText(number + "");
            } else if (number > 9 && number < 100) {
                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (dm.density * 6), 0,
                        (int) (dm.density * 6), 0);
                msgView.setText(number + "");
            } else {
                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (dm.density * 6), 0,
                        (int) (dm.density * 6), 0);
                // Any count of 100 or more shows the same capped text.
                msgView.setText("99+");
            }
            msgView.setLayoutParams(lp);
        }
    }
}
