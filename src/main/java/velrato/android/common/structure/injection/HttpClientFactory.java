package velrato.android.common.structure.injection;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  @Override
  public OkHttpClient get() {
    return provide();
  }

  public HttpClientFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  public OkHttpClient provide() {  
    // Yields a new default-config client from createHttpClient on every call; injections never
    // share one through this factory.
    OkHttpClient httpClient = module.createHttpClient();
    if (httpClient == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return httpClient;
  }

  public static Factory<OkHttpClient> create(AppModule module) {  
    return new HttpClientFactory(module);
  }
}
