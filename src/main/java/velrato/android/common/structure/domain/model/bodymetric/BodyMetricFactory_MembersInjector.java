package velrato.android.common.structure.domain.model.bodymetric;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BodyMetricFactory_MembersInjector
    implements MembersInjector<BodyMetricFactory> {
  private final Provider<BodyMetricUnitConverter> provider;
  
  public BodyMetricFactory_MembersInjector(Provider<BodyMetricUnitConverter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(BodyMetricFactory instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = provider.get();
  }

  public static MembersInjector<BodyMetricFactory> create(Provider<BodyMetricUnitConverter> provider) {    return new BodyMetricFactory_MembersInjector(provider);
  }
}
