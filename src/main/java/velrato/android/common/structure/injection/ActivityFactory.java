/*
 * Supplies the Activity held by an ActivityModule to the dependency graph: get and the static
 * create both lead to provide, which reads module.getActivity on every call and throws
 * NullPointerException instead of handing out null.
 */
package velrato.android.common.structure.injection;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  @Override
  public Activity get() {
    return provide();
  }

  public ActivityFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  public Activity provide() {  
    Activity activity = module.getActivity();
    if (activity == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return activity;
  }

  public static Factory<Activity> create(ActivityModule module) {  
    return new ActivityFactory(module);
  }
}
