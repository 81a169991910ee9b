/*
 * Checks one service from ServiceCache end to end against a MockWebServer that serves two queued
 * responses in order: an encrypted success, then a plain 500. The first call must reach the ask
 * path with the common query parameters added and its JSON body encrypted, and the encrypted
 * answer must come back as a Map. A second getService call must return the same cached instance,
 * which then makes the failing call.
 */
package net.ellazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import app.net.crypto.AesCrypt;
import app.net.crypto.CryptoUtils;
import io.reactivex.Single;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.HttpException;
import retrofit2.http.Body;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
public class ServiceCacheTest {

    interface Api {
        @POST("ask")
        Single<Map<String, String>> ask(@Body Map<String, String> question);
    }

    @Test
    public void serviceCallsTheHostWithParametersAndTheSchemeBothWays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Phone-state permission and a subscriber id let the client fill the operator parameter,
        // which is asserted below as CHINA_UNICOM.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460011234567890");
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(CryptoUtils.encrypt("{\"answer\":\"4\"}".getBytes(StandardCharsets.UTF_8))));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("down"));
        server.start();
        // Pointed at the server before the service is requested.
        System.setProperty("api.baseUrl", server.url("/").toString());

        Api api = ServiceCache.getService(app, Api.class);
        Map<String, String> answer = api.ask(Collections.singletonMap("question", "2+2")).blockingGet();

        assertEquals("4", answer.get("answer"));
        // takeRequest returns the first call's request, the one answered by the encrypted success.
        RecordedRequest request = server.takeRequest();
        HttpUrl url = request.getRequestUrl();
        assertEquals("/ask", url.encodedPath());
        assertEquals("CHINA_UNICOM", url.queryParameter("operator"));
        assertEquals(AesCrypt.getUid(), url.queryParameter("KTUID"));
        assertEquals("1", url.queryParameter("app_version"));
        assertEquals("9.11.6", url.queryParameter("user_version"));
        assertEquals("default", url.queryParameter("cal_channel"));
        assertEquals("com.melvetro.scalculator", url.queryParameter("pkgname"));
        // These values vary with the device, so only their presence is checked.
        for (String name : new String[]{"net", "brand", "model", "KTUIDVERSION", "APPFROMFLAG", "APPRESORCEFLAG", "osv", "os"}) {
            assertNotNull(name, url.queryParameter(name));
        }
        String body = request.getBody().readUtf8();
        // The plain field name must not appear in the body, while decrypting it gives back the
        // exact JSON that was sent.
        assertFalse(body.contains("question"));
        assertEquals("{\"question\":\"2+2\"}", new String(CryptoUtils.decrypt(body), StandardCharsets.UTF_8));

        // The cached instance is reused for the second call, which gets the queued 500.
        assertSame(api, ServiceCache.getService(app, Api.class));
        // An answer without the success code reaches the caller as it came, not decrypted.
        try {
            api.ask(Collections.singletonMap("question", "1+1")).blockingGet();
            throw new AssertionError("no error");
        } catch (HttpException e) {
            assertEquals(500, e.code());
            assertEquals("down", e.response().errorBody().string());
        }
        server.shutdown();
    }
}
