package app.util;

import android.app.Application;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Set;

/**
 * MMKV工具类，这个类的方法基于MMKV设计，如果要替换使用需要注意这一点。
 */

public class MmkvUtil {

    /** 默认名字 */
    private static final String DEFAULT_NAME = "main";

    /** 名字对应的实例 */
    private static HashMap<String, MMKV> instances = new HashMap<>(16);

    /**
     * 初始化。
     *
     * @param app  应用全局Application
     */
    public static void init(Application app) {
        // A null app skips initialisation silently. MMKV must be initialised before any instance
        // is opened, so this has to run before getInstance.
        if (null == app) {
            return;
        }
        MMKV.initialize(app);
    }

    /**
     * 获取默认名字的实例。
     *
     * @return MMKV实例
     */
    public static MMKV getDefaultInstance() {
        // The default instance is named "main", and all key-only overloads below use it.
        return getInstance(DEFAULT_NAME);
    }

    /**
     * 获取MMKV实例。
     *
     * @return MMKV实例
     */
    public static synchronized MMKV getInstance(String name) {
        // Empty or null names give null. Every helper here treats a null instance as absent:
        // getters return their default and writers do nothing.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // Recreates the cache if it has been set to null.
        if (null == instances) {
            instances = new HashMap<>(16);
        }
        MMKV instance = instances.get(name);
        if (null == instance) {
            // Each name is opened once and then cached. MULTI_PROCESS_MODE lets other processes of
            // the app share the same file, and every name is opened with the same crypt key.
            instance = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE, getCryptKey());
            instances.put(name, instance);
        }
        return instance;
    }

    /**
     * 获取加密密钥。
     *
     * @return 密钥
     */
    private static String getCryptKey() {
        // Every instance is encrypted with this key, so a different value here would not read back
        // data written with this one.
        return "CRYPT_KEY_PLACEHOLDER";
    }

    /**
     * 获取布尔值。
     *
     * @param mmkv MMKV实例
     * @param key  键
     * @return 布尔值
     */
    public static boolean getBoolean(MMKV mmkv, String key) {
        // The short overloads default to false here, and to null bytes, 0.0, 0.0f, 0, 0L, null
        // string and null set below.
        return getBoolean(mmkv, key, false);
    }

    /**
     * 获取布尔值。
     *
     * @param mmkv         MMKV实例
     * @param key          键
     * @param defaultValue 默认值
     * @return 布尔值
     */
    public static boolean getBoolean(MMKV mmkv, String key, boolean defaultValue) {
        if (null != mmkv) {
            // Booleans, floats, ints, longs, strings and string sets use the
            // SharedPreferences-style calls. Bytes, doubles and Parcelables use encode and decode,
            // since SharedPreferences has no such types.
            return mmkv.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 获取布尔值。
     *
     * @param key 键
     * @return 布尔值
     */
    public static boolean getBoolean(String key) {
        return getBoolean(getDefaultInstance(), key);
    }

    /**
     * 获取布尔值。
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 布尔值
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(getDefaultInstance(), key, defaultValue);
    }

    /**
     * 获取字节数组。
     *
     * @param mmkv MMKV实例
     * @param key  键
     * @return 字节数组
     */
    public static byte[] getBytes(MMKV mmkv, String key) {
        return getBytes(mmkv, key, null);
    }

    /**
     * 获取字节数组。
     *
     * @param mmkv         MMKV实例
     * @param key          键
     * @param defaultValue 默认值
     * @return 字节数组
     */
    public static byte[] getBytes(MMKV mmkv, String key, byte[] defaultValue) {
        if (null != mmkv) {
            return mmkv.decodeBytes(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 获取字节数组。
     *
     * @param key 键
     * @return 字节数组
     */
    public static byte[] getBytes(String key) {
        return getBytes(getDefaultInstance(), key);
    }

    /**
     * 获取字节数组。
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 字节数组
     */
    public static byte[] getBytes(String key, byte[] defaultValue) {
        return getBytes(getDefaultInstance(), key, defaultValue);
    }

    /**
     * 获取双精度。
     *
     * @param mmkv MMKV实例
     * @param key  键
     * @return 双精度
     */
    public static double getDouble(MMKV mmkv, String key) {
        return getDouble(mmkv, key, 0.0d);
    }

    /**
     * 获取双精度。
     *
     * @param mmkv         MMKV实例
     * @param key          键
     * @param defaultValue 默认值
     * @return 双精度
     */
    public static double getDouble(MMKV mmkv, String key, double defaultValue) {
        if (null != mmkv) {
            return mmkv.decodeDouble(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 获取双精度。
     *
     * @param key 键
     * @return 双精度
     */
    public static double getDouble(String key) {
        return getDouble(getDefaultInstance(), key);
    }

    /**
     * 获取双精度。
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 双精度
     */
    public static double getDouble(String key, double defaultValue) {
        return getDouble(getDefaultInstance(), key, defaultValue);
    }

    /**
     * 获取单精度。
     *
     * @param mmkv MMKV实例
     * @param key  键
     * @return 单精度
     */
    public static float getFloat(MMKV mmkv, String key) {
        return getFloat(mmkv, key, 0.0f);
    }

    /**
     * 获取单精度。
     *
     * @param mmkv         MMKV实例
     * @param key          键
     * @param defaultValue 默认值
     * @return 单精度
     */
    public static float getFloat(MMKV mmkv, String key, float defaultValue) {
        if (null != mmkv) {
            return mmkv.getFloat(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 获取单精度。
     *
     * @param key 键
     * @return 单精度
     */
    public static float getFloat(String key) {
        return getFloat(getDefaultInstance(), key);
    }

    /**
     * 获取单精度。
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 单精度
     */
    public static float getFloat(String key, float defaultValue) {
        return getFloat(getDefaultInstance(), key, defaultValue);
    }

    /**
     * 获取整型。
     *
     * @param mmkv MMKV实例
     * @param key  键
     * @return 整型
     */
    public static int getInt(MMKV mmkv, String key) {
        return getInt(mmkv, key, 0);
    }

    /**
     * 获取整型。
     *
     * @param mmkv         MMKV实例
     * @param key          键
     * @param defaultValue 默认值
     * @return 整型
     */
    public static int getInt(MMKV mmkv, String key, int defaultValue) {
        if (null != mmkv) {
            return mmkv.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 获取整型。
     *
     * @param key 键
     * @return 整型
     */
    public static int getInt(String key) {
        return getInt(getDefaultInstance(), key);
    }

    /**
     * 获取整型。
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 整型
     */
    public static int getInt(String key, int defaultValue) {
        return getInt(getDefaultInstance(), key, defaultValue);
    }

    /**
     * 获取长整型。
     *
     * @param mmkv MMKV实例
     * @param key  键
     * @return 长整型
     */
    public static long getLong(MMKV mmkv, String key) {
        return getLong(mmkv, key, 0L);
    }

    /**
     * 获取长整型。
     *
     * @param mmkv         MMKV实例
     * @param key          键
     * @param defaultValue 默认值
     * @return 长整型
     */
    public static long getLong(MMKV mmkv, String key, long defaultValue) {
        if (null != mmkv) {
            return mmkv.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 获取长整型。
     *
     * @param key 键
     * @return 长整型
     */
    public static long getLong(String key) {
        return getLong(getDefaultInstance(), key);
    }

    /**
     * 获取长整型。
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 长整型
     */
    public static long getLong(String key, long defaultValue) {
        return getLong(getDefaultInstance(), key, defaultValue);
    }

    /**
     * 获取自定义对象。
     *
     * @param mmkv  MMKV实例
     * @param key   键
     * @param clazz 类
     * @param <T>   类型
     * @return 对象
     */
    public static <T extends Parcelable> T getParcelable(MMKV mmkv, String key, Class<T> clazz) {
        if (null != mmkv) {
            // A null instance gives null. Unlike the other getters, Parcelables have no
            // default-value overload.
            return mmkv.decodeParcelable(key, clazz);
        }
        return null;
    }

    /**
     * 获取自定义对象。
     *
     * @param key   键
     * @param clazz 类
     * @param <T>   类型
     * @return 对象
     */
    public static <T extends Parcelable> T getParcelable(String key, Class<T> clazz) {
        return getParcelable(getDefaultInstance(), key, clazz);
    }

    /**
     * 获取字符串。
     *
     * @param mmkv MMKV实例
     * @param key  键
     * @return 字符串
     */
    public static String getString(MMKV mmkv, String key) {
        return getString(mmkv, key, null);
    }

    /**
     * 获取字符串。
     *
     * @param mmkv         MMKV实例
     * @param key          键
     * @param defaultValue 默认值
     * @return 字符串
     */
    public static String getString(MMKV mmkv, String key, String defaultValue) {
        if (null != mmkv) {
            return mmkv.getString(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 获取字符串。
     *
     * @param key 键
     * @return 字符串
     */
    public static String getString(String key) {
        return getString(getDefaultInstance(), key);
    }

    /**
     * 获取字符串。
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 字符串
     */
    public static String getString(String key, String defaultValue) {
        return getString(getDefaultInstance(), key, defaultValue);
    }

    /**
     * 获取字符串集合。
     *
     * @param mmkv MMKV实例
     * @param key  键
     * @return 字符串集合
     */
    public static Set<String> getStringSet(MMKV mmkv, String key) {
        return getStringSet(mmkv, key, null);
    }

    /**
     * 获取字符串集合。
     *
     * @param mmkv         MMKV实例
     * @param key          键
     * @param defaultValue 默认值
     * @return 字符串集合
     */
    public static Set<String> getStringSet(MMKV mmkv, String key, Set<String> defaultValue) {
        if (null != mmkv) {
            return mmkv.getStringSet(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 获取字符串集合。
     *
     * @param key 键
     * @return 字符串集合
     */
    public static Set<String> getStringSet(String key) {
        return getStringSet(getDefaultInstance(), key);
    }

    /**
     * 获取字符串集合。
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 字符串集合
     */
    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        return getStringSet(getDefaultInstance(), key, defaultValue);
    }

    /**
     * 存储布尔值。
     *
     * @param mmkv  MMKV实例
     * @param key   键
     * @param value 值
     */
    public static void putBoolean(MMKV mmkv, String key, boolean value) {
        if (null != mmkv) {
            // Writes to a null instance are dropped without error. The same holds for every put
            // method below.
            mmkv.putBoolean(key, value);
        }
    }

    /**
     * 存储布尔值。
     *
     * @param key   键
     * @param value 值
     */
    public static void putBoolean(String key, boolean value) {
        putBoolean(getDefaultInstance(), key, value);
    }

    /**
     * 存储字节数组。
     *
     * @param mmkv  MMKV实例
     * @param key   键
     * @param value 值
     */
    public static void putBytes(MMKV mmkv, String key, byte[] value) {
        if (null != mmkv) {
            mmkv.encode(key, value);
        }
    }

    /**
     * 存储字节数组。
     *
     * @param key   键
     * @param value 值
     */
    public static void putBytes(String key, byte[] value) {
        putBytes(getDefaultInstance(), key, value);
    }

    /**
     * 存储双精度。
     *
     * @param mmkv  MMKV实例
     * @param key   键
     * @param value 值
     */
    public static void putDouble(MMKV mmkv, String key, double value) {
        if (null != mmkv) {
            mmkv.encode(key, value);
        }
    }

    /**
     * 存储双精度。
     *
     * @param key   键
     * @param value 值
     */
    public static void putDouble(String key, double value) {
        putDouble(getDefaultInstance(), key, value);
    }

    /**
     * 存储单精度。
     *
     * @param mmkv  MMKV实例
     * @param key   键
     * @param value 值
     */
    public static void putFloat(MMKV mmkv, String key, float value) {
        if (null != mmkv) {
            mmkv.putFloat(key, value);
        }
    }

    /**
     * 存储单精度。
     *
     * @param key   键
     * @param value 值
     */
    public static void putFloat(String key, float value) {
        putFloat(getDefaultInstance(), key, value);
    }

    /**
     * 存储整型。
     *
     * @param mmkv  MMKV实例
     * @param key   键
     * @param value 值
     */
    public static void putInt(MMKV mmkv, String key, int value) {
        if (null != mmkv) {
            mmkv.putInt(key, value);
        }
    }

    /**
     * 存储整型。
     *
     * @param key   键
     * @param value 值
     */
    public static void putInt(String key, int value) {
        putInt(getDefaultInstance(), key, value);
    }

    /**
     * 存储长整型。
     *
     * @param mmkv  MMKV实例
     * @param key   键
     * @param value 值
     */
    public static void putLong(MMKV mmkv, String key, long value) {
        if (null != mmkv) {
            mmkv.putLong(key, value);
        }
    }

    /**
     * 存储长整型。
     *
     * @param key   键
     * @param value 值
     */
    public static void putLong(String key, long value) {
        putLong(getDefaultInstance(), key, value);
    }

    /**
     * 存储对象。
     *
     * @param mmkv  MMKV实例
     * @param key   键
     * @param value 值
     */
    public static void putParcelable(MMKV mmkv, String key, Parcelable value) {
        if (null != mmkv) {
            mmkv.encode(key, value);
        }
    }

    /**
     * 存储对象。
     *
     * @param key   键
     * @param value 值
     */
    public static void putParcelable(String key, Parcelable value) {
        putParcelable(getDefaultInstance(), key, value);
    }

    /**
     * 存储字符串。
     *
     * @param mmkv  MMKV实例
     * @param key   键
     * @param value 值
     */
    public static void putString(MMKV mmkv, String key, String value) {
        if (null != mmkv) {
            mmkv.putString(key, value);
        }
    }

    /**
     * 存储字符串。
     *
     * @param key   键
     * @param value 值
     */
    public static void putString(String key, String value) {
        putString(getDefaultInstance(), key, value);
    }

    /**
     * 存储字符串集合。
     *
     * @param mmkv  MMKV实例
     * @param key   键
     * @param value 值
     */
    public static void putStringSet(MMKV mmkv, String key, Set<String> value) {
        if (null != mmkv) {
            mmkv.putStringSet(key, value);
        }
    }

    /**
     * 存储字符串集合。
     *
     * @param key   键
     * @param value 值
     */
    public static void putStringSet(String key, Set<String> value) {
        putStringSet(getDefaultInstance(), key, value);
    }

    /**
     * 判断是否包含键值。
     *
     * @param mmkv MMKV实例
     * @param key  键
     */
    public static boolean contains(MMKV mmkv, String key) {
        if (null != mmkv) {
            // A null instance reports every key as absent.
            return mmkv.contains(key);
        }
        return false;
    }

    /**
     * 判断是否包含键值。
     *
     * @param key 键
     */
    public static boolean contains(String key) {
        return contains(getDefaultInstance(), key);
    }

    /**
     * 移除键值。
     *
     * @param mmkv MMKV实例
     * @param key  键
     */
    public static void remove(MMKV mmkv, String key) {
        if (null != mmkv) {
            mmkv.remove(key);
        }
    }

    /**
     * 移除键值。
     *
     * @param key 键
     */
    public static void remove(String key) {
        remove(getDefaultInstance(), key);
    }

    /**
     * 清空数据。
     *
     * @param mmkv MMKV实例
     */
    public static void clear(MMKV mmkv) {
        if (null != mmkv) {
            mmkv.clear();
        }
    }

    /**
     * 清空数据。
     */
    public static void clearAll() {
        // Clears only the "main" instance. Instances opened under other names keep their data.
        clear(getDefaultInstance());
    }

}
