/*
 * Finds the drawable named "country_" plus the lowercased code, so "US" looks up country_us. An
 * empty code returns 0 without any lookup.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 国家图标工具类，负责根据国家的编号获取对应的图标资源id.
 */

public class CountryIconUtil {
    public static int getCountryIconRes(Context context, String code) {
        if(TextUtils.isEmpty(code)){
            return 0;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language. getIdentifier
        // returns 0 when no such drawable exists.
        return context.getResources().getIdentifier("country_" + code.toLowerCase(Locale.ROOT), "drawable", context.getPackageName());
    }
}
