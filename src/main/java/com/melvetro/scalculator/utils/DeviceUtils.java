/*
 * Works out which mobile operator issued the SIM by matching the start of the subscriber ID that
 * TelephonyManager returns, and gives back the matching enum constant's name. getOperatorName
 * hands the work to detectOperator, which stores its first result in a static field. Later calls
 * return that stored value without checking the permission or TelephonyManager again. The result
 * is UNKNOWN when permission is missing, the service is null, an exception is thrown, or no prefix
 * matches.
 */
package com.melvetro.scalculator.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

public class DeviceUtils {
    /**
     * Set on the first detectOperator call, even when that result is UNKNOWN, and never cleared,
     * so a first failed detection stays for as long as the class is loaded.
     */
    private static OperatorType cachedOperatorType;

    public enum OperatorType {
        CHINA_MOBILE("中国移动", "46000"),
        CHINA_UNICOM("中国联通", "46001"),
        CHINA_TELECOM("中国电信", "46003"),
        UNKNOWN("未知", "46000");

        private final String descName;
        private final String code;

        OperatorType(String desc, String code) {
            this.descName = desc;
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public String getDescName() {
            return descName;
        }
    }

    /**
     * 检测SIM卡所属运营商
     * @param context Context
     * @return OperatorType
     */
    @SuppressLint("MissingPermission")
    private static OperatorType detectOperator(Context context) {
        // Once the cache is set, the permission and the IMSI are not checked again.
        if (cachedOperatorType != null) {
            return cachedOperatorType;
        }

        // Stays null if permission is denied, TelephonyManager is null or the lookup throws, and
        // then falls into the UNKNOWN case below.
        String operator = null;
        try {
            if (ContextCompat.checkSelfPermission(
                    context, "android.permission.READ_PHONE_STATE"
            ) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm =
                    (TelephonyManager) context.getSystemService(
                            Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    operator = tm.getSubscriberId(); //获取IMSI
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // TextUtils.isEmpty treats both null and "" as empty, so either one gives UNKNOWN.
        if (TextUtils.isEmpty(operator)) {
            return cachedOperatorType = OperatorType.UNKNOWN;
        } else if (operator.startsWith("46000") || operator.startsWith("46002") ||
                operator.startsWith("46007")) {
            return cachedOperatorType = OperatorType.CHINA_MOBILE;
        } else if (operator.startsWith("46001") || operator.startsWith("46006")) {
            return cachedOperatorType = OperatorType.CHINA_UNICOM;
        } else if (operator.startsWith("46003") || operator.startsWith("46005")) {
            return cachedOperatorType = OperatorType.CHINA_TELECOM;
        }
        return cachedOperatorType = OperatorType.UNKNOWN;
    }

    /**
     * 判断SIM卡的运营商名字
     * @param context Context
     * @return 字符串
     */
    public static String getOperatorName(Context context) {
        OperatorType type = detectOperator(context);
        // name() gives the constant's identifier, such as "CHINA_UNICOM", not its descName.
        return (type == null ? OperatorType.UNKNOWN : type).name();
    }
}
