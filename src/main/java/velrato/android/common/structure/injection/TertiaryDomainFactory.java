/*
 * Supplies the TertiaryDomainService that DomainDependencies holds as its third constructor
 * argument. provide returns that same stored object on each call, and a null stored value makes it
 * throw NullPointerException.
 */
package velrato.android.common.structure.injection;

import dagger.internal.Factory;
import velrato.android.common.structure.domain.branding.TertiaryDomainService;

public final class TertiaryDomainFactory implements Factory<TertiaryDomainService> {
  private final DomainDependencies dependencies;

  @Override
  public TertiaryDomainService get() {
    return provide();
  }

  public TertiaryDomainFactory(DomainDependencies dependencies) {  
    assert dependencies != null;
    // With assertions disabled a null is kept here and fails on the first provide.
    this.dependencies = dependencies;
  }

  public TertiaryDomainService provide() {  
    TertiaryDomainService tertiaryDomain = dependencies.getTertiaryDomain();
    if (tertiaryDomain == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return tertiaryDomain;
  }

  public static Factory<TertiaryDomainService> create(DomainDependencies dependencies) {  
    return new TertiaryDomainFactory(dependencies);
  }
}
