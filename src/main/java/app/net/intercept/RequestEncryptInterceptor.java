/*
 * Replaces a request's body with its encrypted form before it goes on: the body is written into a
 * buffer, sealed by CryptoUtils and resent as text/plain under the same method.
 */
package app.net.intercept;

import java.io.IOException;

import app.net.crypto.CryptoUtils;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/** Sends a request's body encrypted, as CryptoUtils' Base64 text. */
public class RequestEncryptInterceptor implements Interceptor {
    private static final MediaType TEXT = MediaType.get("text/plain; charset=utf-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Bodiless requests such as GET pass through untouched.
        if (request.body() == null) {
            return chain.proceed(request);
        }
        Buffer plain = new Buffer();
        request.body().writeTo(plain);
        // The body's own content type is dropped here.
        RequestBody sealed = RequestBody.create(TEXT, CryptoUtils.encrypt(plain.readByteArray()));
        return chain.proceed(request.newBuilder().method(request.method(), sealed).build());
    }
}
