package velrato.android.common.structure.domain.cleaning;

import javax.inject.Provider;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.profile.ProfileSaver;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

/**
 * Fills a CleanUserSync in two steps: first the fields declared on BaseUseCase, then syncManager
 * from the saver provider.
 */
public final class CleanUserSyncMembersInjector
    implements MembersInjector<CleanUserSync> {
  private final MembersInjector<BaseUseCase>
      baseMembersInjector;
  private final Provider<ProfileSaver> saverProvider;

  public CleanUserSyncMembersInjector(
      MembersInjector<BaseUseCase>
          baseMembersInjector,
      Provider<ProfileSaver> saverProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert saverProvider != null;
    this.saverProvider = saverProvider;
  }

  @Override
  public void injectMembers(CleanUserSync instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first, so the BaseUseCase part is ready before the subclass field is set.
    baseMembersInjector.injectMembers(instance);
    instance.syncManager = saverProvider.get();
  }

  public static MembersInjector<CleanUserSync> create(
      MembersInjector<BaseUseCase>
          baseMembersInjector,
      Provider<ProfileSaver> saverProvider) {
    return new CleanUserSyncMembersInjector(baseMembersInjector, saverProvider);
  }
}
