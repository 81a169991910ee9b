package app.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Window and status-bar settings.
 */
public final class WindowUtil {

    private WindowUtil() {
    }

    /** Dark status-bar icons for a light status bar (light true), light icons otherwise. */
    public static void setStatusBarLightMode(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
