package app.net.intercept;

import java.io.IOException;

import net.ellazo.ApiClient;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Decrypts the body of an answer with the provider's success code through the provider (whose
 * decrypt(String) hands the text to CryptoUtils.decrypt); other answers pass as they came.
 */
public class ResponseDecryptInterceptor implements Interceptor {
    private final ApiClient.ParamProvider provider;

    public ResponseDecryptInterceptor(ApiClient.ParamProvider provider) {
        this.provider = provider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() != provider.getSuccessCode()) {
            return response;
        }
        ResponseBody body = response.body();
        byte[] plain = provider.decrypt(body.string());
        return response.newBuilder().body(ResponseBody.create(body.contentType(), plain)).build();
    }
}
