/*
 * Turns the device's current connection into a short label from ConnectivityManager's active
 * network. A network that is present but not connected counts the same as none at all.
 */
package calc.app.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** The active network's kind ("wifi", "mobile" or "other"), or "none" when offline. */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            // Any transport other than Wi-Fi or mobile, such as ethernet, falls here.
            default:
                return "other";
        }
    }
}
