/*
 * Runs one encrypted round trip and prints both sides instead of asserting anything. The server's
 * dispatcher decrypts the request body, answers with a greeting naming the caller's model query
 * parameter, and encrypts that answer, which the client turns back into a Map.
 */
package net.ellazo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import app.net.crypto.CryptoUtils;
import io.reactivex.Single;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * README's example of the REST client: a local server on this machine that speaks the client's AES
 * scheme, the setting api.baseUrl pointed at it, and one call through ServiceCache.
 * Run: mvn -q test -Dtest=ApiExample
 */
@RunWith(RobolectricTestRunner.class)
public class ApiExample {

    interface Api {
        @POST("greet")
        Single<Map<String, String>> greet(@Body Map<String, String> who);
    }

    @Test
    public void run() throws Exception {
        MockWebServer server = new MockWebServer();
        // A Dispatcher answers every request as it arrives, so the example does not depend on a
        // count of queued responses.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String sealed = request.getBody().readUtf8();
                String plain = new String(CryptoUtils.decrypt(sealed), StandardCharsets.UTF_8);
                System.out.println("server got " + request.getPath() + "\n  body " + sealed + "\n  = " + plain);
                // The model parameter is read from the URL because the client adds it to each
                // request, as ServiceCacheTest checks.
                String answer = "{\"greeting\":\"hello from " + request.getRequestUrl().queryParameter("model") + "\"}";
                return new MockResponse().setBody(CryptoUtils.encrypt(answer.getBytes(StandardCharsets.UTF_8)));
            }
        });
        server.start();
        // Set before the service is requested, so ServiceCache builds its client against the local
        // server.
        System.setProperty("api.baseUrl", server.url("/").toString());

        Api api = ServiceCache.getService(RuntimeEnvironment.getApplication(), Api.class);
        // blockingGet waits for the Single, so the server stays up until the reply has arrived.
        System.out.println("caller got " + api.greet(Collections.singletonMap("name", "calculator")).blockingGet());
        server.shutdown();
    }
}
