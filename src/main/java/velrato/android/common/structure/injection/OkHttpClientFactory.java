/*
 * Supplies the OkHttpClient cached in an OkHttpClientHolder, so each get returns the same client
 * with 5-second connect and read timeouts. HttpClientFactory differs: its AppModule builds a new
 * default client per call.
 */
package velrato.android.common.structure.injection;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpClientHolder holder;

  @Override
  public OkHttpClient get() {
    return provide();
  }

  public OkHttpClientFactory(OkHttpClientHolder holder) {  
    assert holder != null;
    this.holder = holder;
  }

  public OkHttpClient provide() {  
    OkHttpClient okHttpClient = holder.getOkHttpClient();
    if (okHttpClient == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return okHttpClient;
  }

  public static Factory<OkHttpClient> create(OkHttpClientHolder holder) {  
    return new OkHttpClientFactory(holder);
  }
}
