package app.feedback2.http;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttp client that FeedbackLauncher.init hands to the feedback SDK's networking in
 * debug mode.
 */
public class HttpClientFactory {

    public static OkHttpClient create() {
        return new OkHttpClient.Builder().build();
    }
}
