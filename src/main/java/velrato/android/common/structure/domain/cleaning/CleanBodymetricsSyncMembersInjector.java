/*
 * Lets Dagger complete a CleanBodymetricsSync after construction, using the two providers it is
 * given here. Both providers are kept and called again on every injection.
 */
package velrato.android.common.structure.domain.cleaning;

import javax.inject.Provider;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

/**
 * Fills a CleanBodymetricsSync in two steps: first the fields declared on BaseUseCase, then
 * bodyMetricRepository from the repository provider.
 */
public final class CleanBodymetricsSyncMembersInjector
    implements MembersInjector<CleanBodymetricsSync> {
  private final MembersInjector<BaseUseCase>
      baseMembersInjector;
  private final Provider<BodyMetricRepository> bodyMetricRepositoryProvider;

  public CleanBodymetricsSyncMembersInjector(
      MembersInjector<BaseUseCase>
          baseMembersInjector,
      Provider<BodyMetricRepository> bodyMetricRepositoryProvider) {
    // assert checks only when assertions are enabled, so with them off a null provider is stored
    // and fails on the first injectMembers call.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert bodyMetricRepositoryProvider != null;
    this.bodyMetricRepositoryProvider = bodyMetricRepositoryProvider;
  }

  @Override
  public void injectMembers(CleanBodymetricsSync instance) {
    // Null is rejected before either step, so a bad call leaves no half-filled object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // The provider is asked again on each call, so whether instances share one repository depends
    // on how that provider is bound.
    instance.bodyMetricRepository = bodyMetricRepositoryProvider.get();
  }

  public static MembersInjector<CleanBodymetricsSync> create(
      MembersInjector<BaseUseCase>
          baseMembersInjector,
      Provider<BodyMetricRepository> bodyMetricRepositoryProvider) {
    return new CleanBodymetricsSyncMembersInjector(baseMembersInjector, bodyMetricRepositoryProvider);
  }
}
