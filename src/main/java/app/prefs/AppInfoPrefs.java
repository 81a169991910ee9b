/*
 * Lazily created singleton around a private SharedPreferences file named "appInfoSp", used for
 * menu switch states. The context must already be set on AppHost before the first getInstance,
 * because the constructor reads it.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppHost;

public class AppInfoPrefs {

    private static AppInfoPrefs instance;
    private SharedPreferences prefs = null;

    private AppInfoPrefs() {
        prefs = AppHost.getInstance(null).context.getSharedPreferences("appInfoSp", Context.MODE_PRIVATE);
    }

    public static AppInfoPrefs getInstance() {
        if (instance == null) {
            instance = new AppInfoPrefs();
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() commits to memory at once and writes the file in the background.
        prefs.edit().putBoolean(key, value).apply();
    }

}
