/*
 * Shows short toasts through the application context CalApp.app, so no activity is needed; the
 * string-resource overload looks up the text first.
 */
package app.util;

import android.widget.Toast;

import com.melvetro.scalculator.CalApp;

/**
 * Short toasts from anywhere in the app.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(int stringRes) {
        show(CalApp.app.getString(stringRes));
    }

    public static void show(CharSequence text) {
        Toast.makeText(CalApp.app, text, Toast.LENGTH_SHORT).show();
    }
}
