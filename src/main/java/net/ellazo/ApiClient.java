package net.ellazo;

import android.content.Context;
import android.os.Build;

import b.b.i0;
import b.b.j0;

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

import d.h.b.e_2;

import j.c0;
import j.f0;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import l.s;
import l.x.a.g_2;

/**
 * Creates API service objects that share one HTTP client, with request parameters supplied by
 * paramProvider.
 */
public class ApiClient {
    private static f0 client;
    private static final long TIMEOUT_SECONDS = 60L;

    /**
     * Device and app values are gathered afresh on each call rather than stored.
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
            String packageName = CalApp.context.getPackageName();
            map.put("pkgname", packageName);
            return map;
        }

        @Override
        public byte[] encrypt(String str) {
            return CryptoUtils.decrypt(str);
        }
    };

    public static abstract class ParamProvider {
        /**
         * Default success code; subclasses override it to change it.
         */
        public int getSuccessCode() {
            return 200;
        }

        @j0
        public abstract Map<String, String> getDeviceParams();

        @j0
        public abstract Map<String, String> getAppParams();

        public abstract byte[] encrypt(String str);
    }

    /**
     * Each call builds a new service object; only the HTTP client is reused.
     */
    public static <T> T createService(Context context, Class<? extends T> cls) {
        f0 buildClient = buildClient(context, paramProvider);
        return new s.b_2().c(AppConfig.ApiHosts.baseUrl).j(buildClient).b(l.y.a.a_2.g(new e_2())).a(g_2.d()).f().g(cls);
    }

    @i0
    private static f0 buildClient(Context context, ParamProvider provider) {
        // The client is created once and kept for the process, so the context and provider passed
        // on later calls are ignored.
        f0 cached = client;
        if (cached != null) {
            return cached;
        }
        f0.b_2 newBuilder = new f0.b_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        f0.b_2 builder = newBuilder.i(60L, timeUnit).C(TIMEOUT_SECONDS, timeUnit).I(TIMEOUT_SECONDS, timeUnit);
        builder.a(createCacheInterceptor(context, provider));
        builder.a(new RequestEncryptInterceptor());
        builder.a(createParamInterceptor(provider));
        // A failure in SSL setup is only printed, and the client is then built without this socket
        // factory.
        try {
            SslHelper.SslConfig sslConfig = SslHelper.createDefault();
            builder.H(sslConfig.socketFactory, sslConfig.trustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        f0 built = builder.d();
        client = built;
        return built;
    }

    private static c0 createCacheInterceptor(Context context, ParamProvider provider) {
        return new DefaultRequestInterceptor(context, provider);
    }

    private static c0 createParamInterceptor(ParamProvider provider) {
        return new ResponseDecryptInterceptor(provider);
    }
}
