/*
 * Debounces taps by comparing the current wall-clock time with the last accepted tap, either
 * globally or per string key. A tap that falls inside the window is rejected and does not move the
 * stored time, so the window always runs from the last accepted tap.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 防止重复点击工具类。
 */

public class RepeatClickUtil {

    private static long lastTapTime;

    private static long lastSyncTime;

    private static Map<String, Long> lastRepeatTimes = new HashMap<>();

    public static final int DELAY_SHORT = 200;

    public static final int DELAY_MEDIUM = 500;

    public static final int DELAY_LONG = 1000;

    /**
     * 判断是否是快速重复点击。
     *
     * @return 是否重复
     */
    public static boolean isRapidRepeat() {
        long currentTime = System.currentTimeMillis();
        long tapInterval = currentTime - lastTapTime;
        // For example, taps at 1000 ms and 1300 ms give 300 < 500, so the second tap is a repeat.
        // An interval of zero or less, as when the clock moves back, is accepted.
        if (0 < tapInterval && tapInterval < DELAY_MEDIUM) {
            return true;
        }
        lastTapTime = currentTime;
        return false;
    }

    public static boolean isRepeatedWithin(String key, long within) {
        long currentTime = System.currentTimeMillis();
        // An unseen key starts from 0, so its first call counts as a new tap and is not a repeat.
        long lastTime = (null != lastRepeatTimes && lastRepeatTimes.containsKey(key)) ? lastRepeatTimes.get(key) : 0;
        long tapInterval = currentTime - lastTime;
        if (0 < tapInterval && tapInterval < within) {
            return true;
        }
        if (null != lastRepeatTimes) {
            lastRepeatTimes.put(key, currentTime);
        }
        return false;
    }

}
