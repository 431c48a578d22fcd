/*
 * Supplies the PackageManager of the Context given to AppModule: provide looks it up through
 * getPackageManager on every call and throws NullPointerException rather than hand null to the
 * graph.
 */
package velrato.android.common.structure.injection;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

public final class PackageManagerFactory implements Factory<PackageManager> {
  private final AppModule module;

  @Override
  public PackageManager get() {
    return provide();
  }

  public PackageManagerFactory(AppModule module) {  
    // The assert is active only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public PackageManager provide() {  
    PackageManager manager = module.getPackageManager();
    if (manager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return manager;
  }

  public static Factory<PackageManager> create(AppModule module) {  
    return new PackageManagerFactory(module);
  }
}
