// Stand-in for the feedback SDK's (com.chif.feedback, not served) manager: keeps what the app sets
// on it and reports it configured once it has a context and an app id. Its screens are plain
// stand-ins too (activity/), and nothing is sent to the SDK's server.
package com.chif.feedback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedbackManager {

    private static final FeedbackManager INSTANCE = new FeedbackManager();

    private final Map<String, Object> settings = new HashMap<>();
    private Context context;
    private String appId;
    private String passId;

    public static FeedbackManager getInstance() {
        return INSTANCE;
    }

    public boolean isConfigured(Context context) {
        return this.context != null && !TextUtils.isEmpty(appId);
    }

    public String getPassId(Context context) {
        return passId;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPassId(String passId) {
        this.passId = passId;
    }

    public void setCustomField(String key, String value) {
        settings.put("custom." + key, value);
    }

    public void setExtra(String key, String value) {
        settings.put("extra." + key, value);
    }

    public void setItem(int item, String value) {
        settings.put("item." + item, value);
    }

    public void setItemIndex(int item, String value) {
        settings.put("itemIndex." + item, value);
    }

    public void setIcon(int type, String res) {
        settings.put("icon." + type, res);
    }

    public void setFlag(int key, boolean value) {
        settings.put("flag." + key, value);
    }

    public void setIntent(Intent intent) {
        settings.put("intent", intent);
    }

    public void setTitle(String title) {
        settings.put("title", title);
    }

    public void setTheme(int theme) {
        settings.put("theme", theme);
    }

    public void setLocation(String city, double lng, double lat) {
        settings.put("location", city + "," + lng + "," + lat);
    }

    public void setChannel(String channel) {
        settings.put("channel", channel);
    }

    public void setVersion(String versionName) {
        settings.put("version", versionName);
    }

    public void setDebugMode(boolean debug) {
        settings.put("debug", debug);
    }

    public void setLogEnabled(boolean loggable) {
        settings.put("log", loggable);
    }

    public void setServer(String host) {
        settings.put("server", host);
    }

    public void setTracking(boolean trackable) {
        settings.put("tracking", trackable);
    }
}
