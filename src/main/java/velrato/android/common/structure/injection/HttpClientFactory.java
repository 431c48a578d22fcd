package velrato.android.common.structure.injection;

import com.eventbus.core.EventBus;

import dagger.internal.Factory;

public final class HttpClientFactory implements Factory<EventBus> {
  private final AppModule module;

  @Override
  public EventBus get() {
    return provide();
  }

  public HttpClientFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  public EventBus provide() {  
    // Yields a new default-config EventBus from createHttpClient on every call; injections never
    // share one through this factory.
    EventBus eventBus = module.createHttpClient();
    if (eventBus == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return eventBus;
  }

  public static Factory<EventBus> create(AppModule module) {  
    return new HttpClientFactory(module);
  }
}
