/*
 * Supplies the PrimaryColor that DomainDependencies holds in its secondaryDomain field, taken from
 * its second constructor argument; each call returns that same stored instance.
 */
package velrato.android.common.structure.injection;

import dagger.internal.Factory;
import velrato.android.common.structure.domain.branding.PrimaryColor;

public final class SecondaryDomainFactory implements Factory<PrimaryColor> {
  private final DomainDependencies dependencies;

  @Override
  public PrimaryColor get() {
    return provide();
  }

  public SecondaryDomainFactory(DomainDependencies dependencies) {  
    // A null dependencies object gets past this line when assertions are off, and then fails at
    // the first provide.
    assert dependencies != null;
    this.dependencies = dependencies;
  }

  public PrimaryColor provide() {  
    // getSecondaryDomain is package-private, so only code in this package can make this call.
    PrimaryColor secondaryDomain = dependencies.getSecondaryDomain();
    // Refuses a null PrimaryColor so consumers never receive one.
    if (secondaryDomain == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return secondaryDomain;
  }

  public static Factory<PrimaryColor> create(DomainDependencies dependencies) {  
    return new SecondaryDomainFactory(dependencies);
  }
}
