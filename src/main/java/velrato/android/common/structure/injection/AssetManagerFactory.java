/*
 * Supplies the application AssetManager: provide calls AppModule.getAssetManager, which returns
 * the module Context's getAssets, on every call and throws NullPointerException rather than pass
 * on null.
 */
package velrato.android.common.structure.injection;

import android.content.res.AssetManager;

import dagger.internal.Factory;

public final class AssetManagerFactory implements Factory<AssetManager> {
  private final AppModule module;

  @Override
  public AssetManager get() {
    return provide();
  }

  public AssetManagerFactory(AppModule module) {  
    // This is checked only when assertions are enabled; otherwise a null module fails later, in
    // provide.
    assert module != null;
    this.module = module;
  }

  public AssetManager provide() {  
    AssetManager manager = module.getAssetManager();
    if (manager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return manager;
  }

  public static Factory<AssetManager> create(AppModule module) {  
    return new AssetManagerFactory(module);
  }
}
