/*
 * Supplies the activity as a Context: provide reads ActivityModule.getContext, which returns the
 * wrapped FragmentActivity, so the injected Context is that activity. A null activity throws
 * NullPointerException.
 */
package velrato.android.common.structure.injection;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<Context> {
  private final ActivityModule module;

  @Override
  public Context get() {
    return provide();
  }

  public ContextFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  public Context provide() {  
    Context context = module.getContext();
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return context;
  }

  public static Factory<Context> create(ActivityModule module) {  
    return new ContextFactory(module);
  }
}
