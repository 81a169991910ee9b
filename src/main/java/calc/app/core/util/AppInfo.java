/*
 * Reads the app's own package data through the platform's PackageManager. Version code and name go
 * through the static CalApp.context, so they work only after the application's onCreate has set
 * it. The channel instead uses the caller's context. A NameNotFoundException is rethrown as an
 * unchecked IllegalStateException, so callers declare nothing.
 */
package calc.app.core.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.melvetro.scalculator.CalApp;

/** The app's version and channel, from its manifest. */
public final class AppInfo {

    private AppInfo() {
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    public static String getUserVersion() {
        return packageInfo().versionName;
    }

    /** The manifest's meta-data CHANNEL: where this build is handed out. */
    public static String getChannel(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Flags 0 ask for no extra package data, since only versionCode and versionName are read from
     * the result.
     */
    private static PackageInfo packageInfo() {
        try {
            return CalApp.context.getPackageManager().getPackageInfo(CalApp.context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
