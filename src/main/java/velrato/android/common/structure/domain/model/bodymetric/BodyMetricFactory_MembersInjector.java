/*
 * Fills the bodyMetricUnitConverter field of a BodyMetricFactory from a Provider, so the factory
 * can look up unit labels in build. A null target is rejected with NullPointerException before
 * anything is assigned.
 */
package velrato.android.common.structure.domain.model.bodymetric;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BodyMetricFactory_MembersInjector
    implements MembersInjector<BodyMetricFactory> {
  private final Provider<BodyMetricUnitConverter> bodyMetricUnitConverterProvider;
  
  public BodyMetricFactory_MembersInjector(Provider<BodyMetricUnitConverter> bodyMetricUnitConverterProvider) {  
    assert bodyMetricUnitConverterProvider != null;
    this.bodyMetricUnitConverterProvider = bodyMetricUnitConverterProvider;
  }

  @Override
  public void injectMembers(BodyMetricFactory instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so whether factories share one converter depends on
    // how the provider is scoped.
    instance.bodyMetricUnitConverter = bodyMetricUnitConverterProvider.get();
  }

  public static MembersInjector<BodyMetricFactory> create(Provider<BodyMetricUnitConverter> bodyMetricUnitConverterProvider) {    return new BodyMetricFactory_MembersInjector(bodyMetricUnitConverterProvider);
  }
}
