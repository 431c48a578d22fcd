/*
 * Lets Dagger complete a CleanUserSync after construction, using the base injector and the
 * ProfileSaver provider it is given here. Both are kept and used again on every injection.
 */
package velrato.android.common.structure.domain.cleaning;

import javax.inject.Provider;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.profile.ProfileSaver;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

/**
 * Fills a CleanUserSync in two steps: first the fields declared on BaseUseCase, then profileSaver
 * from the saver provider.
 */
public final class CleanUserSyncMembersInjector
    implements MembersInjector<CleanUserSync> {
  private final MembersInjector<BaseUseCase>
      baseMembersInjector;
  private final Provider<ProfileSaver> profileSaverProvider;

  public CleanUserSyncMembersInjector(
      MembersInjector<BaseUseCase>
          baseMembersInjector,
      Provider<ProfileSaver> profileSaverProvider) {
    // assert checks only when assertions are enabled, so with them off a null argument is stored
    // and fails on the first injectMembers call.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert profileSaverProvider != null;
    this.profileSaverProvider = profileSaverProvider;
  }

  @Override
  public void injectMembers(CleanUserSync instance) {
    // Null is rejected before either step, so a bad call leaves no half-filled object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // The provider is asked again on each call.
    instance.profileSaver = profileSaverProvider.get();
  }

  public static MembersInjector<CleanUserSync> create(
      MembersInjector<BaseUseCase>
          baseMembersInjector,
      Provider<ProfileSaver> profileSaverProvider) {
    return new CleanUserSyncMembersInjector(baseMembersInjector, profileSaverProvider);
  }
}
