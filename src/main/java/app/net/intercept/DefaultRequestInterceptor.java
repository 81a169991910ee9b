/*
 * Rewrites each outgoing request's URL so it carries the provider's parameters as query pairs,
 * then passes the rewritten request down the chain with its method, headers and body kept.
 */
package app.net.intercept;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

import net.ellazo.ApiClient;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/** Adds the provider's device and app parameters to each request's query. */
public class DefaultRequestInterceptor implements Interceptor {
    private final ApiClient.ParamProvider provider;

    public DefaultRequestInterceptor(Context context, ApiClient.ParamProvider provider) {
        this.provider = provider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl.Builder url = chain.request().url().newBuilder();
        // Device pairs go in before app pairs; addQueryParameter appends, so a name already in the
        // URL ends up with two values rather than being replaced.
        addAll(url, provider.getDeviceParams());
        addAll(url, provider.getAppParams());
        return chain.proceed(chain.request().newBuilder().url(url.build()).build());
    }

    private static void addAll(HttpUrl.Builder url, Map<String, String> params) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
    }
}
