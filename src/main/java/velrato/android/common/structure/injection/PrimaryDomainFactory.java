/*
 * Supplies the AccentColor that DomainDependencies stores under its primaryDomain field. provide
 * returns that same instance on each call and throws NullPointerException if DomainDependencies
 * was built with a null first argument.
 */
package velrato.android.common.structure.injection;

import dagger.internal.Factory;
import velrato.android.common.structure.domain.branding.AccentColor;

public final class PrimaryDomainFactory implements Factory<AccentColor> {
  private final DomainDependencies dependencies;

  @Override
  public AccentColor get() {
    return provide();
  }

  public PrimaryDomainFactory(DomainDependencies dependencies) {  
    // With assertions disabled a null is accepted here and fails on the first provide.
    assert dependencies != null;
    this.dependencies = dependencies;
  }

  public AccentColor provide() {  
    AccentColor primaryDomain = dependencies.getPrimaryDomain();
    if (primaryDomain == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return primaryDomain;
  }

  public static Factory<AccentColor> create(DomainDependencies dependencies) {  
    return new PrimaryDomainFactory(dependencies);
  }
}
