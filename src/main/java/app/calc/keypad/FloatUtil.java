/*
 * Checks whether two floats differ by no more than a given tolerance, with the bound itself
 * counting as equal.
 */
package app.calc.keypad;

/**
 * 描述:float工具类
 */
public class FloatUtil {
    // 两个值之差不超过 diff 时视为相等
    public static boolean isWithin(float value1, float value2, float diff) {
        return Math.abs(value1 - value2) <= diff;
    }
}
