package velrato.android.common.structure.injection;

import dagger.internal.Factory;
import velrato.android.common.structure.presentation.resources.ResourceProvider;

/**
 * Supplies the ResourceProvider that the module's createResourceProvider returns. A null result is
 * refused at lookup time.
 */
public final class PresentationResourcesFactory implements Factory<ResourceProvider> {
  private final AppModule module;

  public PresentationResourcesFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ResourceProvider get() {
    ResourceProvider resourceProvider = module.createResourceProvider();
    // A null from createResourceProvider fails here, before any consumer receives it.
    if (resourceProvider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return resourceProvider;
  }

  public static Factory<ResourceProvider> create(AppModule module) {
    return new PresentationResourcesFactory(module);
  }
}
