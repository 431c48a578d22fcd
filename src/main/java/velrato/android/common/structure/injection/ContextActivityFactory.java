/*
 * Dagger factory that obtains the FragmentActivity from ContextModule on every get and rejects a
 * null result.
 */
package velrato.android.common.structure.injection;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;

public final class ContextActivityFactory implements Factory<FragmentActivity> {
  private final ContextModule module;

  public ContextActivityFactory(ContextModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    // A context that isn't a FragmentActivity fails inside provideActivity with
    // ClassCastException, before this null check.
    FragmentActivity activity = module.provideActivity();
    if (activity == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return activity;
  }

  public static Factory<FragmentActivity> create(ContextModule module) {
    return new ContextActivityFactory(module);
  }
}
