/*
 * Gives OkHttpClientFactory one client built with OkHttp's Builder, which limits connection setup
 * and each read to 5 seconds; all other Builder settings keep their defaults.
 */
package velrato.android.common.structure.injection;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Lazily creates and caches the HTTP client.
 */
public class OkHttpClientHolder {
    private OkHttpClient okHttpClient;

    OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(5L, TimeUnit.SECONDS)
                    .readTimeout(5L, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }
}
