/*
 * Dagger factory supplying the application Context kept by AppModule, with get simply delegating
 * to provide.
 */
package velrato.android.common.structure.injection;

import android.content.Context;

import dagger.internal.Factory;

public final class ApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  @Override
  public Context get() {
    return provide();
  }

  public ApplicationContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public Context provide() {
    // The context given to AppModule, which ComponentFactory takes from the application.
    Context context = module.getContext();
    // A null context becomes an immediate NullPointerException with Dagger's standard message, so
    // the failure surfaces at lookup instead of at first use.
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return context;
  }

  public static Factory<Context> create(AppModule module) {
    return new ApplicationContextFactory(module);
  }
}
