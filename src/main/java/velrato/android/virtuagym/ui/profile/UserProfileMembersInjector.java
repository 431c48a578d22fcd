/*
 * Fills the dependency fields of a UserProfile from providers. injectMembers first injects the
 * base fragment's members through the supertype injector, then gives each of the nine UserProfile
 * fields whatever its provider returns at that moment. The constructor and create take the same
 * ten arguments and keep them for every later injectMembers call.
 */
package velrato.android.virtuagym.ui.profile;

import velrato.android.common.structure.domain.api.upload.ImageUploader;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.profile.ProfileLoader;
import velrato.android.common.structure.domain.profile.ProfileSaver;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.structure.presentation.widget.photo.PhotoPicker;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.ui.UpdateStreamFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds only final references, so one instance can be reused to inject any number of UserProfile
 * objects.
 */
public final class UserProfileMembersInjector implements MembersInjector<UserProfile> {
  /**
   * Fills the fields declared by the base fragment, and runs first in injectMembers.
   */
  private final MembersInjector<UpdateStreamFragment> supertypeInjector;
  /**
   * Each provider supplies one field. Whether get() returns a shared or a new instance depends on
   * how that provider was bound.
   */
  private final Provider<TooltipController> tooltipManagerProvider;

  private final Provider<ImageUploader> profileImageApiProvider;

  private final Provider<ProfileLoader> profileDataSourceProvider;

  private final Provider<ProfileSaver> profileRepositoryProvider;

  private final Provider<EventLogger> analyticsTrackerProvider;

  private final Provider<SyncStarter> syncManagerProvider;

  private final Provider<GlideImageLoader> imageLoaderProvider;

  private final Provider<PhotoPicker> imagePickerHelperProvider;

  private final Provider<AccentColor> accentColorProvider;

  public UserProfileMembersInjector(
      MembersInjector<UpdateStreamFragment> supertypeInjector,
      Provider<TooltipController> tooltipManagerProvider,
      Provider<ImageUploader> profileImageApiProvider,
      Provider<ProfileLoader> profileDataSourceProvider,
      Provider<ProfileSaver> profileRepositoryProvider,
      Provider<EventLogger> analyticsTrackerProvider,
      Provider<SyncStarter> syncManagerProvider,
      Provider<GlideImageLoader> imageLoaderProvider,
      Provider<PhotoPicker> imagePickerHelperProvider,
      Provider<AccentColor> accentColorProvider) {
    // These checks are assert statements, so they run only when assertions are enabled. Otherwise
    // a null provider is accepted here and throws a NullPointerException in injectMembers when its
    // get() is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert tooltipManagerProvider != null;
    this.tooltipManagerProvider = tooltipManagerProvider;
    assert profileImageApiProvider != null;
    this.profileImageApiProvider = profileImageApiProvider;
    assert profileDataSourceProvider != null;
    this.profileDataSourceProvider = profileDataSourceProvider;
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert syncManagerProvider != null;
    this.syncManagerProvider = syncManagerProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert imagePickerHelperProvider != null;
    this.imagePickerHelperProvider = imagePickerHelperProvider;
    assert accentColorProvider != null;
    this.accentColorProvider = accentColorProvider;
  }

  @Override
  public void injectMembers(UserProfile instance) {
    // A null instance is rejected up front with an explicit message, before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before this class's own, filling the object from the top of its
    // hierarchy down.
    supertypeInjector.injectMembers(instance);
    // These fields are package-private in UserProfile, which is why this injector sits in the same
    // package.
    instance.tooltipManager = tooltipManagerProvider.get();
    instance.profileImageApi = profileImageApiProvider.get();
    instance.profileDataSource = profileDataSourceProvider.get();
    instance.profileRepository = profileRepositoryProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.syncManager = syncManagerProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.imagePickerHelper = imagePickerHelperProvider.get();
    instance.accentColor = accentColorProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, passing all ten arguments through in the same
   * order.
   */
  public static MembersInjector<UserProfile> create(
      MembersInjector<UpdateStreamFragment> supertypeInjector,
      Provider<TooltipController> tooltipManagerProvider,
      Provider<ImageUploader> profileImageApiProvider,
      Provider<ProfileLoader> profileDataSourceProvider,
      Provider<ProfileSaver> profileRepositoryProvider,
      Provider<EventLogger> analyticsTrackerProvider,
      Provider<SyncStarter> syncManagerProvider,
      Provider<GlideImageLoader> imageLoaderProvider,
      Provider<PhotoPicker> imagePickerHelperProvider,
      Provider<AccentColor> accentColorProvider) {
    return new UserProfileMembersInjector(
        supertypeInjector,
        tooltipManagerProvider,
        profileImageApiProvider,
        profileDataSourceProvider,
        profileRepositoryProvider,
        analyticsTrackerProvider,
        syncManagerProvider,
        imageLoaderProvider,
        imagePickerHelperProvider,
        accentColorProvider);
  }
}
