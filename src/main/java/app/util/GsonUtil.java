/*
 * Wraps one shared Gson instance to read typed fields from a JsonObject, serialize objects, and
 * parse strings into a JsonObject, a single object or a List of a given class. Every method
 * catches exceptions, prints them and returns a fallback (false, 0, a default, "" or null) instead
 * of throwing, so callers must check for these values. ListType supplies the List<T> type that
 * Gson needs to know the element class.
 */
package app.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 提供功能是：通用的JavaBean的复杂类型解析，请不要使用它来做其他用途。
 * 注意：不要修改代码啊！！！请用你新建一个工具类吧。
 */

public class GsonUtil {

    /** gson对象，便于多次复用，减少内存的损耗 */
    private static Gson gson = new Gson();

    /**
     * 获取布尔值。
     *
     * @param json 解析对象
     * @param key  键
     * @return 布尔值
     */
    public static boolean getBoolean(JsonObject json, String key) {
        // A null object, a missing key or a failed read all return false, so a missing value
        // cannot be told apart from a stored false.
        if (null == json) {
            return false;
        }
        try {
            JsonElement value = json.get(key);
            if (null != value) {
                return value.getAsBoolean();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取整型。
     *
     * @param json         解析对象
     * @param key          键
     * @return 整型
     */
    public static int getInt(JsonObject json, String key) {
        // Delegates with 0 as the default, so a stored 0 and a missing key look the same to the
        // caller.
        return getInt(json, key, 0);
    }

    /**
     * 获取整型。
     *
     * @param json         解析对象
     * @param key          键
     * @param defaultValue 整型
     * @return 整型
     */
    public static int getInt(JsonObject json, String key, int defaultValue) {
        if (null == json) {
            return defaultValue;
        }
        try {
            JsonElement value = json.get(key);
            if (null != value) {
                // getAsInt on a non-numeric string such as "abc" throws NumberFormatException,
                // which is caught so that defaultValue is returned.
                return value.getAsInt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 获取字符串。
     *
     * @param json 解析对象
     * @param key  键
     * @return 字符串
     */
    public static String getString(JsonObject json, String key) {
        return getString(json, key, null);
    }

    /**
     * 获取字符串。
     *
     * @param json          解析对象
     * @param key           键
     * @param defaultValue  默认值
     * @return 字符串
     */
    public static String getString(JsonObject json, String key, String defaultValue) {
        if (null == json) {
            return defaultValue;
        }
        try {
            JsonElement value = json.get(key);
            if (null != value) {
                // getAsString also turns numbers and booleans into text, so 12 gives "12". A JSON
                // object value throws here, and the method then returns defaultValue.
                return value.getAsString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 将对象转成json字符串。
     *
     * @param object 待转换的对象
     * @return json字符串
     */
    public static String toJson(Object object) {
        // A null object gives "" rather than the text "null" that Gson would produce.
        if (null == object) {
            return "";
        }
        String jsonString = "";
        if (null != gson) {
            try {
                jsonString = gson.toJson(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonString;
    }

    /**
     * 将字符串转换成json对象。
     *
     * @param json json格式的字符串
     * @return json对象
     */
    public static JsonObject parseJsonObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JsonObject jsonObject = null;
        try {
            // Valid JSON whose root is not an object, such as an array, makes getAsJsonObject
            // throw, so the result is null, just as for malformed text.
            jsonObject = (new JsonParser()).parse(json).getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 将字符串转换成数据集，注意使用范围：简单JavaBean不包含复杂类型。
     *
     * @param jsonArray json数组格式的字符串
     * @param clazz     类，为字符串转换成的类
     * @return 类的数组
     */
    public static <T> List<T> parseList(String jsonArray, Class<T> clazz) {
        if (TextUtils.isEmpty(jsonArray) || null == clazz || null == gson) {
            return null;
        }
        List<T> list = null;
        try {
            // Passing a plain List.class would lose the element type, so ListType describes
            // List<clazz> and Gson builds elements of clazz instead of generic maps.
            Type type = new GsonUtil.ListType<>(clazz);
            list = gson.fromJson(jsonArray, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 将字符串转换成指定类型的对象，注意使用范围：简单JavaBean不包含复杂类型。
     *
     * @param json  json格式的字符串
     * @param clazz 类，为字符串转换成的类
     * @return 转换后的对象
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        T t = null;
        // If any check fails or the parse throws, t stays null.
        if (!TextUtils.isEmpty(json) && null != clazz && null != gson) {
            try {
                t = gson.fromJson(json, clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    /**
     * 为了获取复杂类型的类，目前该类只支持List类型。
     */
    public static class ListType<T> implements ParameterizedType {

        /**
         * This is the only type argument that getActualTypeArguments reports. The raw type is
         * fixed to List, and the owner type is null because List is not nested.
         */
        public Class<T> clazz;

        public ListType(Class<T> clazz) {
            this.clazz = clazz;
        }

        @Override public Type[] getActualTypeArguments() {
            return new Type[]{clazz};
        }

        @Override public Type getRawType() {
            return List.class;
        }

        @Override public Type getOwnerType() {
            return null;
        }

    }

}
