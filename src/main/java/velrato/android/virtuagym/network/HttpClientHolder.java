package velrato.android.virtuagym.network;

import okhttp3.v;

public class HttpClientHolder {

    private static v client;

    /**
     * Created on the first call; every later caller gets the same instance.
     */
    public static v getClient() {
        if (client == null) {
            client = new v();
        }
        return client;
    }
}
