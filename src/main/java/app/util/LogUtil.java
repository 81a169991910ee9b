package app.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * Log工具类。
 */

public class LogUtil {

    /** 默认标签 */
    private static final String TAG = "com.melvetro.scalculator_LOG";

    /** 开启状态 */
    private static boolean enabled = false;

    /**
     * 设置是否开启日志输出。
     *
     * @param enable 开启状态
     */
    public static void setEnabled(boolean enable) {
        // Logging is off by default, and nothing is written until this is called with true.
        enabled = enable;
    }

    /**
     * 返回是否开启日志输出。
     *
     * @return 开启状态
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * 输出调试日志。
     *
     * @param messages 多行日志
     */
    public static void debug(String... messages) {
        debugWithTag(TAG, messages);
    }

    /**
     * 输出错误日志。
     *
     * @param messages 多行日志
     */
    public static void error(String... messages) {
        errorWithTag(TAG, messages);
    }

    /**
     * 输出信息日志。
     *
     * @param messages 多行日志
     */
    public static void info(String... messages) {
        infoWithTag(TAG, messages);
    }

    /**
     * 输出冗余日志。
     *
     * @param messages 多行日志
     */
    public static void verbose(String... messages) {
        verboseWithTag(TAG, messages);
    }

    /**
     * 输出警告日志。
     *
     * @param messages 多行日志
     */
    public static void warn(String... messages) {
        warnWithTag(TAG, messages);
    }

    /**
     * 输出调试日志。
     *
     * @param tag      标签
     * @param messages 多行日志
     */
    public static void debugWithTag(String tag, String... messages) {
        String message = buildMessage(tag, messages);
        // An empty built message is skipped even when logging is enabled.
        if (isEnabled() && !TextUtils.isEmpty(message)) {
            Log.d(TAG, message);
        }
    }

    /**
     * 输出错误日志。
     *
     * @param tag      标签
     * @param messages 多行日志
     */
    public static void errorWithTag(String tag, String... messages) {
        String message = buildMessage(tag, messages);
        if (isEnabled() && !TextUtils.isEmpty(message)) {
            Log.e(TAG, message);
        }
    }

    /**
     * 输出信息日志。
     *
     * @param tag      标签
     * @param messages 多行日志
     */
    public static void infoWithTag(String tag, String... messages) {
        String message = buildMessage(tag, messages);
        if (isEnabled() && !TextUtils.isEmpty(message)) {
            Log.i(TAG, message);
        }
    }

    /**
     * 输出冗余日志。
     *
     * @param tag      标签
     * @param messages 多行日志
     */
    public static void verboseWithTag(String tag, String... messages) {
        String message = buildMessage(tag, messages);
        if (isEnabled() && !TextUtils.isEmpty(message)) {
            Log.v(TAG, message);
        }
    }

    /**
     * 输出警告日志。
     *
     * @param tag      标签
     * @param messages 多行日志
     */
    public static void warnWithTag(String tag, String... messages) {
        String message = buildMessage(tag, messages);
        if (isEnabled() && !TextUtils.isEmpty(message)) {
            Log.w(TAG, message);
        }
    }

    /**
     * 组合消息内容。
     *
     * @param tag      标签
     * @param messages 多行消息
     * @return 单一消息
     */
    private static String buildMessage(String tag, String... messages) {
        // No messages, or a null array, give "", which the callers skip.
        if (null != messages && 0 < messages.length) {
            StringBuilder builder = new StringBuilder();
            // The format is "[tag]" followed by the messages joined by commas. For example, tag
            // "calc" with "a" and "b" gives "[calc]a,b". A null element appears as "null".
            builder.append("[").append(tag).append("]");
            int len = messages.length;
            for (int i = 0; i < len; i++) {
                builder.append(messages[i]);
                if (i != len - 1) {
                    builder.append(",");
                }
            }
            return builder.toString();
        }
        return "";
    }

}
