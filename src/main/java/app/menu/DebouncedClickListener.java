/*
 * Click listener base class that forwards a click to onSingleClick only when at least 900 ms have
 * passed since the last accepted click. lastClickTime is static, so the window is shared by every
 * instance: a click on one button suppresses clicks on any other debounced button within that
 * time.
 */
package app.menu;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private long intervalMillis = 900;
    private static long lastClickTime;
    private boolean enabled = false;
    private boolean armed = false;

    private boolean isRapidClick() {
        long nowTime = System.currentTimeMillis();
        long interval = nowTime - lastClickTime;
        // Example: last accepted at 1000 ms, now 1500 ms, interval 500 gives true and the click is
        // dropped without moving lastClickTime. At 1950 ms the interval is 950, so the click is
        // accepted and becomes the new reference. An interval of 0 or less counts as accepted.
        if (0 < interval && interval < intervalMillis) {
            return true;
        } else {
            lastClickTime = nowTime;
            armed = true;
            return false;
        }
    }

    private boolean isBlocked() {
        return enabled && armed;
    }

    public abstract void onSingleClick(View v);

    @Override
    public void onClick(View v) {
        if (isBlocked()) {
            return;
        }
        if (!isRapidClick()) {
            onSingleClick(v);
        }
    }

}
