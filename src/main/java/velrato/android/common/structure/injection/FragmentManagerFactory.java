/*
 * Supplies the activity's support FragmentManager: provide calls
 * ActivityModule.getFragmentManager, which asks the wrapped FragmentActivity for
 * getSupportFragmentManager on every call.
 */
package velrato.android.common.structure.injection;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;

public final class FragmentManagerFactory implements Factory<FragmentManager> {
  private final ActivityModule module;

  @Override
  public FragmentManager get() {
    return provide();
  }

  public FragmentManagerFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  public FragmentManager provide() {  
    // A null activity fails inside getFragmentManager with NullPointerException before this null
    // check is reached.
    FragmentManager manager = module.getFragmentManager();
    if (manager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return manager;
  }

  public static Factory<FragmentManager> create(ActivityModule module) {  
    return new FragmentManagerFactory(module);
  }
}
