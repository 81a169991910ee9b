/*
 * Resolves resources through the application instance CalApp.app, so callers need no Context, but
 * values follow the application's configuration and theme rather than any activity's; CalApp.app
 * must be set first.
 */
package app.util;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.melvetro.scalculator.CalApp;

/**
 * Colours, drawables and strings from the app's resources.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(CalApp.app, colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(CalApp.app, drawableRes);
    }

    public static String getString(int stringRes) {
        return CalApp.app.getString(stringRes);
    }
}
