/*
 * Dagger factory supplying the Context held by ContextModule, with get delegating to provide;
 * create only wraps the constructor.
 */
package velrato.android.common.structure.injection;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextProviderFactory implements Factory<Context> {
  private final ContextModule module;

  @Override
  public Context get() {
    return provide();
  }

  public ContextProviderFactory(ContextModule module) {
    assert module != null;
    this.module = module;
  }

  public Context provide() {
    // The context the module was built with; a module built with null fails here.
    Context context = module.getContext();
    // Rejects null with a NullPointerException rather than handing it to the object being
    // injected.
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return context;
  }

  public static Factory<Context> create(ContextModule module) {
    return new ContextProviderFactory(module);
  }
}
