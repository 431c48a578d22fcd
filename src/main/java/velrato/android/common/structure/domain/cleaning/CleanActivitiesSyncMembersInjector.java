/*
 * Lets Dagger complete a CleanActivitiesSync after construction, using the two providers it is
 * given here. Both providers are kept and called again on every injection.
 */
package velrato.android.common.structure.domain.cleaning;

import javax.inject.Provider;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

/**
 * Fills a CleanActivitiesSync in two steps: first the fields declared on BaseUseCase, then
 * activityInstanceStore from the store provider.
 */
public final class CleanActivitiesSyncMembersInjector
    implements MembersInjector<CleanActivitiesSync> {
  private final MembersInjector<BaseUseCase>
      baseMembersInjector;
  private final Provider<ActivityInstanceStore> activityInstanceStoreProvider;

  public CleanActivitiesSyncMembersInjector(
      MembersInjector<BaseUseCase>
          baseMembersInjector,
      Provider<ActivityInstanceStore> activityInstanceStoreProvider) {
    // assert checks only when assertions are enabled, so with them off a null provider is stored
    // and fails on the first injectMembers call.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert activityInstanceStoreProvider != null;
    this.activityInstanceStoreProvider = activityInstanceStoreProvider;
  }

  @Override
  public void injectMembers(CleanActivitiesSync instance) {
    // Null is rejected before either step, so a bad call leaves no half-filled object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // The provider is asked again on each call, so whether instances share one store depends on
    // how that provider is bound.
    instance.activityInstanceStore = activityInstanceStoreProvider.get();
  }

  public static MembersInjector<CleanActivitiesSync> create(
      MembersInjector<BaseUseCase>
          baseMembersInjector,
      Provider<ActivityInstanceStore> activityInstanceStoreProvider) {
    return new CleanActivitiesSyncMembersInjector(baseMembersInjector, activityInstanceStoreProvider);
  }
}
