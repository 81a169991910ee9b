/*
 * Returns one shared Retrofit service per interface class, creating it through ApiClient on the
 * first request. Later calls ignore their context and return the stored instance.
 */
package net.ellazo;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ServiceCache {
    private static Map<Class, Object> serviceCache = new HashMap<>();

    public static <T> T getService(Context context, Class<T> clazz) {
        T service = (T) serviceCache.get(clazz);

        if (service == null) {
            service = ApiClient.createService(context, clazz);
            serviceCache.put(clazz, service);
        }

        return service;
    }
}
