package velrato.android.common.structure.injection;

import dagger.internal.Factory;
import velrato.android.common.structure.domain.core.ApiClient;

public final class SecondaryDomainFactory implements Factory<ApiClient> {
  private final DomainDependencies dependencies;

  @Override
  public ApiClient get() {
    return provide();
  }

  public SecondaryDomainFactory(DomainDependencies dependencies) {  
    // Java skips this assert unless assertions are enabled, so a null argument is caught only when
    // provide() dereferences it.
    assert dependencies != null;
    this.dependencies = dependencies;
  }

  public ApiClient provide() {  
    ApiClient secondaryDomain = dependencies.getSecondaryDomain();
    // Refuses a null ApiClient so consumers never receive one.
    if (secondaryDomain == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return secondaryDomain;
  }

  public static Factory<ApiClient> create(DomainDependencies dependencies) {  
    return new SecondaryDomainFactory(dependencies);
  }
}
