/*
 * Lazily creates a single OkHttpClient on the first getClient call and returns that same instance
 * afterwards.
 */
package velrato.android.virtuagym.network;

import okhttp3.OkHttpClient;

public class HttpClientHolder {

    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
