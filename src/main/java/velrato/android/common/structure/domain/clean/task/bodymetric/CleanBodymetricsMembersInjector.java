/*
 * Fills the injectable fields of a CleanBodymetrics: first the BaseUseCase fields through the base
 * injector, then the body metric definition store from its provider. The static create builds one
 * from both collaborators, and each injectMembers call repeats the whole sequence on the given
 * instance.
 */
package velrato.android.common.structure.domain.clean.task.bodymetric;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;

public final class CleanBodymetricsMembersInjector implements MembersInjector<CleanBodymetrics> {
  private final MembersInjector<BaseUseCase> baseInjector;

  /**
   * Queried on every injectMembers call, so each injected instance gets whatever the provider
   * returns at that moment.
   */
  private final Provider<BodyMetricDefinitionStore> bodyMetricDefinitionStoreProvider;

  public CleanBodymetricsMembersInjector(MembersInjector<BaseUseCase> baseInjector, Provider<BodyMetricDefinitionStore> bodyMetricDefinitionStoreProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert bodyMetricDefinitionStoreProvider != null;
    this.bodyMetricDefinitionStoreProvider = bodyMetricDefinitionStoreProvider;
  }

  @Override
  public void injectMembers(CleanBodymetrics instance) {
    // A null target fails fast with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are set before bodyMetricDefinitionStore, so the whole object is ready by the
    // time this returns.
    baseInjector.injectMembers(instance);
    instance.bodyMetricDefinitionStore = bodyMetricDefinitionStoreProvider.get();
  }

  public static MembersInjector<CleanBodymetrics> create(MembersInjector<BaseUseCase> baseInjector, Provider<BodyMetricDefinitionStore> bodyMetricDefinitionStoreProvider) {
    return new CleanBodymetricsMembersInjector(baseInjector, bodyMetricDefinitionStoreProvider);
  }
}
