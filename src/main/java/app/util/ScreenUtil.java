package app.util;

import com.melvetro.scalculator.CalApp;

/**
 * Screen sizes.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /** The screen's width in px. */
    public static int getScreenWidth() {
        return CalApp.app.getResources().getDisplayMetrics().widthPixels;
    }
}
