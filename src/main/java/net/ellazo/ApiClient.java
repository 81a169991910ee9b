/*
 * Builds Retrofit services against the configured base URL, using Gson for bodies and RxJava 2 for
 * call types. All services share one OkHttpClient, which is created on first use with 60-second
 * timeouts, three interceptors and an SSL setup from SslHelper, and then kept in a static field.
 * The built-in ParamProvider gives the interceptors that receive it device fields, app fields, a
 * success code and a decrypt hook.
 */
package net.ellazo;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvetro.scalculator.CalApp;
import com.melvetro.scalculator.utils.DeviceUtils;

import app.config.AppConfig;
import app.net.crypto.AesCrypt;
import app.net.crypto.CryptoUtils;
import app.net.intercept.DefaultRequestInterceptor;
import app.net.intercept.RequestEncryptInterceptor;
import app.net.intercept.ResponseDecryptInterceptor;
import calc.app.core.util.AppInfo;
import calc.app.core.util.NetworkUtils;

import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * buildClient sets this once and returns it on every later call, so only the first caller's
     * context and provider reach the interceptors.
     */
    private static OkHttpClient client;
    private static final long TIMEOUT_SECONDS = 60L;

    /**
     * The values are gathered anew on each call, from CalApp.context and the Build fields.
     */
    private static ParamProvider paramProvider = new ParamProvider() {
        @Override
        public Map<String, String> getDeviceParams() {
            Map<String, String> map = new HashMap<>();
            map.put("net", NetworkUtils.getNetworkType(CalApp.context));
            map.put("operator", DeviceUtils.getOperatorName(CalApp.context));
            map.put("brand", Build.BRAND);
            map.put("model", Build.MODEL);
            map.put("KTUID", AesCrypt.getUid());
            map.put("KTUIDVERSION", "1");
            map.put("APPFROMFLAG", "3");
            map.put("APPRESORCEFLAG", "2");
            return map;
        }

        @Override
        public Map<String, String> getAppParams() {
            Map map = new HashMap<>();
            map.put("app_version", String.valueOf(AppInfo.getVersionCode()));
            map.put("user_version", AppInfo.getUserVersion());
            map.put("osv", "" + Build.VERSION.RELEASE);
            map.put("os", "Android");
            map.put("cal_channel", AppInfo.getChannel(CalApp.context));
            map.put("pkgname", CalApp.context.getPackageName());
            return map;
        }

        @Override
        public byte[] decrypt(String str) {
            return CryptoUtils.decrypt(str);
        }
    };

    /**
     * The success code is 200 unless a subclass overrides it. Both parameter maps are marked as
     * possibly null.
     */
    public static abstract class ParamProvider {
        public int getSuccessCode() {
            return 200;
        }

        @Nullable
        public abstract Map<String, String> getDeviceParams();

        @Nullable
        public abstract Map<String, String> getAppParams();

        public abstract byte[] decrypt(String str);
    }

    public static <T> T createService(Context context, Class<? extends T> cls) {
        // A new Retrofit instance is built on each call, but the OkHttpClient under it is the
        // cached one.
        return new Retrofit.Builder().baseUrl(AppConfig.ApiHosts.baseUrl).client(buildClient(context, paramProvider)).addConverterFactory(GsonConverterFactory.create(new Gson())).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(cls);
    }

    @NonNull
    private static OkHttpClient buildClient(Context context, ParamProvider provider) {
        OkHttpClient cached = client;
        if (cached != null) {
            return cached;
        }
        TimeUnit timeUnit = TimeUnit.SECONDS;
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(TIMEOUT_SECONDS, timeUnit).readTimeout(TIMEOUT_SECONDS, timeUnit).writeTimeout(TIMEOUT_SECONDS, timeUnit);
        // OkHttp runs application interceptors in the order they were added for requests and in
        // reverse order for responses. The parameter interceptor therefore sees each request
        // before RequestEncryptInterceptor, and each response passes through the decrypt
        // interceptor before the other two.
        builder.addInterceptor(createParamInterceptor(context, provider));
        builder.addInterceptor(new RequestEncryptInterceptor());
        builder.addInterceptor(createDecryptInterceptor(provider));
        try {
            SslHelper.SslConfig sslConfig = SslHelper.createDefault();
            builder.sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpClient built = builder.build();
        client = built;
        return built;
    }

    private static Interceptor createParamInterceptor(Context context, ParamProvider provider) {
        return new DefaultRequestInterceptor(context, provider);
    }

    private static Interceptor createDecryptInterceptor(ParamProvider provider) {
        return new ResponseDecryptInterceptor(provider);
    }
}
