package velrato.android.common.structure.domain.cleaning;

import javax.inject.Provider;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

/**
 * Fills a CleanActivitiesSync in two steps: first the fields declared on BaseUseCase, then
 * syncManager from the store provider.
 */
public final class CleanActivitiesSyncMembersInjector
    implements MembersInjector<CleanActivitiesSync> {
  private final MembersInjector<BaseUseCase>
      baseMembersInjector;
  private final Provider<ActivityInstanceStore> storeProvider;

  public CleanActivitiesSyncMembersInjector(
      MembersInjector<BaseUseCase>
          baseMembersInjector,
      Provider<ActivityInstanceStore> storeProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public void injectMembers(CleanActivitiesSync instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first, so the BaseUseCase part is ready before the subclass field is set.
    baseMembersInjector.injectMembers(instance);
    instance.syncManager = storeProvider.get();
  }

  public static MembersInjector<CleanActivitiesSync> create(
      MembersInjector<BaseUseCase>
          baseMembersInjector,
      Provider<ActivityInstanceStore> storeProvider) {
    return new CleanActivitiesSyncMembersInjector(baseMembersInjector, storeProvider);
  }
}
