/*
 * Fills the injected fields of ClubDetailMyClub. It holds an injector for BaseFragment and one
 * provider per field; injectMembers rejects null, runs the BaseFragment injection first, then sets
 * each of the five fields from its provider's get() on every call. create only wraps the
 * constructor.
 */
package velrato.android.virtuagym.club.ui.myClub;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

public final class ClubDetailMyClubMembersInjector implements MembersInjector<ClubDetailMyClub> {
  private final MembersInjector<BaseFragment> superMembersInjector;
  private final Provider<EventLogger> analyticsTrackerProvider;
  private final Provider<ClubFeatures> clubProvider;
  private final Provider<ProfilePreferences> profilePreferencesProvider;
  private final Provider<AccentColor> accentColorProvider;
  private final Provider<GlideImageLoader> imageLoaderProvider;

  public ClubDetailMyClubMembersInjector(
      MembersInjector<BaseFragment> superMembersInjector, Provider<EventLogger> analyticsTrackerProvider, Provider<ClubFeatures> clubProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<AccentColor> accentColorProvider, Provider<GlideImageLoader> imageLoaderProvider) {
    // The assert checks run only when assertions are enabled; otherwise a null provider is stored
    // and is first used in injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert clubProvider != null;
    this.clubProvider = clubProvider;
    assert profilePreferencesProvider != null;
    this.profilePreferencesProvider = profilePreferencesProvider;
    assert accentColorProvider != null;
    this.accentColorProvider = accentColorProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(ClubDetailMyClub instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields of BaseFragment are filled before those of this subclass.
    superMembersInjector.injectMembers(instance);
    instance.analyticsTracker = analyticsTrackerProvider.get();
    // clubProvider feeds the field named currentClub; the other providers match their field names.
    instance.currentClub = clubProvider.get();
    instance.profilePreferences = profilePreferencesProvider.get();
    instance.accentColor = accentColorProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<ClubDetailMyClub> create(
      MembersInjector<BaseFragment> superMembersInjector, Provider<EventLogger> analyticsTrackerProvider, Provider<ClubFeatures> clubProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<AccentColor> accentColorProvider, Provider<GlideImageLoader> imageLoaderProvider) {
    return new ClubDetailMyClubMembersInjector(superMembersInjector, analyticsTrackerProvider, clubProvider, profilePreferencesProvider, accentColorProvider, imageLoaderProvider);
  }
}
