/*
 * Starts AboutActivity with an explicit intent sent from the given activity.
 */
package app.about;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the about screen.
 */
public class AboutHelper {

    public static void openAbout(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }
}
