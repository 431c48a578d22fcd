/*
 * Supplies the FragmentActivity wrapped by ActivityModule, the same object that ActivityFactory
 * and ContextFactory hand out as an Activity and a Context. provide re-reads it on each call and
 * throws NullPointerException when it is null.
 */
package velrato.android.common.structure.injection;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;

public final class FragmentActivityFactory implements Factory<FragmentActivity> {
  private final ActivityModule module;

  @Override
  public FragmentActivity get() {
    return provide();
  }

  public FragmentActivityFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  public FragmentActivity provide() {  
    FragmentActivity activity = module.getFragmentActivity();
    if (activity == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return activity;
  }

  public static Factory<FragmentActivity> create(ActivityModule module) {  
    return new FragmentActivityFactory(module);
  }
}
