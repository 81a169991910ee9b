/*
 * Builds a provider authority as the package name plus ".provider", and returns "" for a null
 * context.
 */
package app.util;

import android.content.Context;

/**
 * 生成Provider的授权名。
 */

public class AuthorityUtil {

    public static String getAuthority(Context context) {
        if (null == context) {
            return "";
        }
        return context.getPackageName() + ".provider";
    }
}
