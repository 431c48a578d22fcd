/*
 * Supplies a CallbackManager from ActivityModule.createCallbackManager. That method calls
 * CallbackManager.Factory.create each time and nothing here caches the result, so every get yields
 * a separate instance.
 */
package velrato.android.common.structure.injection;

import com.facebook.CallbackManager;

import dagger.internal.Factory;

public final class CallbackManagerFactory implements Factory<CallbackManager> {
  private final ActivityModule module;

  @Override
  public CallbackManager get() {
    return provide();
  }

  public CallbackManagerFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  public CallbackManager provide() {  
    CallbackManager manager = module.createCallbackManager();
    // Turns a null from the module into a NullPointerException at injection time, as the other
    // factories in this package do.
    if (manager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return manager;
  }

  public static Factory<CallbackManager> create(ActivityModule module) {  
    return new CallbackManagerFactory(module);
  }
}
