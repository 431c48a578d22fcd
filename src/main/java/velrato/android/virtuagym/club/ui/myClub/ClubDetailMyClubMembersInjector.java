package velrato.android.virtuagym.club.ui.myClub;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Sets the five injected fields the fragment reads in onCreateView, showClub and loadCoverImage.
 */
public final class ClubDetailMyClubMembersInjector implements MembersInjector<ClubDetailMyClub> {
  private final MembersInjector<BaseFragment> superMembersInjector;
  private final Provider<EventLogger> structureProvider;
  private final Provider<ClubFeatures> clubProvider;
  private final Provider<ProfilePreferences> userProvider;
  private final Provider<AccentColor> accountProvider;
  private final Provider<GlideImageLoader> presenterProvider;

  public ClubDetailMyClubMembersInjector(
      MembersInjector<BaseFragment> superMembersInjector, Provider<EventLogger> structureProvider, Provider<ClubFeatures> clubProvider, Provider<ProfilePreferences> userProvider, Provider<AccentColor> accountProvider, Provider<GlideImageLoader> presenterProvider) {
    // These asserts only run with assertions enabled. Otherwise a null provider surfaces later, at
    // get in injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert structureProvider != null;
    this.structureProvider = structureProvider;
    assert clubProvider != null;
    this.clubProvider = clubProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ClubDetailMyClub instance) {
    // Checked before any assignment so the failure carries a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first, then this class's own.
    superMembersInjector.injectMembers(instance);
    instance.analyticsTracker = structureProvider.get();
    instance.currentClub = clubProvider.get();
    instance.userSession = userProvider.get();
    instance.brandColors = accountProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ClubDetailMyClub> create(
      MembersInjector<BaseFragment> superMembersInjector, Provider<EventLogger> structureProvider, Provider<ClubFeatures> clubProvider, Provider<ProfilePreferences> userProvider, Provider<AccentColor> accountProvider, Provider<GlideImageLoader> presenterProvider) {
    return new ClubDetailMyClubMembersInjector(superMembersInjector, structureProvider, clubProvider, userProvider, accountProvider, presenterProvider);
  }
}
