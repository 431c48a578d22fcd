/*
 * Dagger factory that supplies the ApplicationCleaner from AppModule.getCleaner on every get,
 * throwing NullPointerException when it returns null.
 */
package velrato.android.common.structure.injection;

import dagger.internal.Factory;
import velrato.android.common.structure.domain.clean.ApplicationCleaner;

public final class DomainEntityFactory implements Factory<ApplicationCleaner> {
  private final AppModule module;

  public DomainEntityFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ApplicationCleaner get() {
    // Nothing is cached in this factory; whether callers share one cleaner depends on getCleaner.
    ApplicationCleaner cleaner = module.getCleaner();
    if (cleaner == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return cleaner;
  }

  public static Factory<ApplicationCleaner> create(AppModule module) {
    return new DomainEntityFactory(module);
  }
}
