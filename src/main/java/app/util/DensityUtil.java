/*
 * Converts between dp and pixels using the display density of the app-wide CalApp instance.
 */
package app.util;

import com.melvetro.scalculator.CalApp;

/**
 * 单位转换工具类。
 */

public class DensityUtil {

    /**
     * dp转px，这个永远是转换成当前手机像素的绝对px。
     */
    public static int dpToPx(float dp) {
        float density = CalApp.instance.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, so 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * px转dp。
     */
    public static float pxToDp(int px) {
        float density = CalApp.instance.getResources().getDisplayMetrics().density;
        return px / density;
    }

}
