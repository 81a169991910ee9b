/*
 * Gives the app one shared, chainable entry point for configuring the feedback module. Each setter
 * passes its arguments straight to the single FeedbackManager instance and returns this, so calls
 * can be strung together. FeedbackLauncher.init supplies the Application context through
 * setContext.
 */
package app.feedback2;

import android.content.Context;
import android.content.Intent;

import com.chif.feedback.FeedbackManager;

/**
 * 集成意见反馈壳子
 */

public class FeedbackClient {

    /**
     * Fetched once in the constructor and reused by every setter, so all configuration lands on
     * the same manager object.
     */
    private FeedbackManager feedback;

    /**
     * Private so that instances come only from Holder; the manager instance is looked up when the
     * JVM first loads Holder.
     */
    private FeedbackClient() {
        feedback = FeedbackManager.getInstance();
    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first touched, which the JVM
     * does once and thread-safely, so no explicit locking is needed.
     */
    public static class Holder {

        private final static FeedbackClient INSTANCE = new FeedbackClient();

        public static FeedbackClient getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Same object as Holder.getInstance(), offered on the outer class for shorter call sites.
     */
    public static FeedbackClient getInstance() {
        return Holder.getInstance();
    }

    /**
     * 业务自定义字段
     */
    public FeedbackClient setCustomField(String key, String value) {
        feedback.setCustomField(key, value);
        return this;
    }

    /**
     * 留给业务传递intent
     */
    public FeedbackClient setIntent(Intent intent) {
        feedback.setIntent(intent);
        return this;
    }


    /**
     * 设置应用id
     */
    public FeedbackClient setAppId(String appId) {
        feedback.setAppId(appId);
        return this;
    }

    public FeedbackClient setExtra(String key, String value) {
        feedback.setExtra(key, value);
        return this;
    }

    public FeedbackClient setItem(int item, String value) {
        feedback.setItem(item, value);
        return this;
    }

    /**
     * 设置passid
     */
    public FeedbackClient setPassId(String passId) {
        feedback.setPassId(passId);
        return this;
    }

    public FeedbackClient setItemIndex(int item, String value) {
        feedback.setItemIndex(item, value);
        return this;
    }

    public FeedbackClient setTitle(String title) {
        feedback.setTitle(title);
        return this;
    }

    /**
     * 传入主题
     */
    public FeedbackClient setTheme(int theme) {
        feedback.setTheme(theme);
        return this;
    }

    public FeedbackClient setFlag(int key, boolean value) {
        feedback.setFlag(key, value);
        return this;
    }

    /**
     * 传递经纬度
     */
    public FeedbackClient setLocation(String city, double lng, double lat) {
        // Longitude comes before latitude here; both are doubles, so passing them the other way
        // round still compiles.
        feedback.setLocation(city, lng, lat);
        return this;
    }

    /**
     * 传递channel数据
     */
    public FeedbackClient setChannel(String channel) {
        feedback.setChannel(channel);
        return this;
    }

    /**
     * 传递appversionname数据
     */
    public FeedbackClient setVersion(String versionName) {
        feedback.setVersion(versionName);
        return this;
    }

    public FeedbackClient setDebugMode(boolean debug) {
        feedback.setDebugMode(debug);
        return this;
    }

    public FeedbackClient setLogEnabled(boolean loggable) {
        feedback.setLogEnabled(loggable);
        return this;
    }

    /**
     * 服务地址
     */
    public FeedbackClient setServer(String host) {
        feedback.setServer(host);
        return this;
    }

    /**
     * 设置icon图标路径
     */
    public FeedbackClient setIcon(int type, String res) {
        feedback.setIcon(type, res);
        return this;
    }

    /**
     * FeedbackLauncher.init passes the Application here; later launcher checks such as
     * isConfigured and getPassId receive a context of their own as well.
     */
    public FeedbackClient setContext(Context context) {
        feedback.setContext(context);
        return this;
    }

    public FeedbackClient setTracking(boolean trackable) {
        feedback.setTracking(trackable);
        return this;
    }
}
