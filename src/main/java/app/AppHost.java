package app;

import android.content.Context;

import com.melvetro.scalculator.R;

/**
 * The host app as the about screen sees it: its context, package, switch colour and the switches
 * it is told of. CalApp creates it with the application; later callers pass null.
 */
public class AppHost {

    private static AppHost instance;

    public Context context;

    private AppHost(Context context) {
        this.context = context;
    }

    public static AppHost getInstance(Context context) {
        if (instance == null) {
            instance = new AppHost(context);
        } else if (context != null) {
            instance.context = context;
        }
        return instance;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    /** Colour of a switched-on switch. */
    public int getSwitchColorRes() {
        return R.color.colorAccent;
    }

    /** The app shows no ads, so the ads switch changes nothing here; AppInfoPrefs keeps it. */
    public void onSwitchChanged(String key, boolean checked) {
    }
}
