package velrato.android.common.structure.presentation.widget.achievement;

import javax.inject.Provider;
import dagger.MembersInjector;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.dialog.base.OkDialog;

/**
 * Injects OkDialog's members first, then this dialog's own tracker field.
 */
public final class AchievementDialogMembersInjector implements MembersInjector<AchievementDialog> {
  private final MembersInjector<OkDialog> dialogInjector;

  private final Provider<GlideImageLoader> trackerProvider;

  public AchievementDialogMembersInjector(MembersInjector<OkDialog> dialogInjector,
      Provider<GlideImageLoader> trackerProvider) {
    // Null checks run only when assertions are enabled.
    assert dialogInjector != null;
    this.dialogInjector = dialogInjector;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(AchievementDialog instance) {
    // Fails early on null before either injection step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    dialogInjector.injectMembers(instance);
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<AchievementDialog> create(MembersInjector<OkDialog> dialogInjector,
      Provider<GlideImageLoader> trackerProvider) {
    return new AchievementDialogMembersInjector(dialogInjector, trackerProvider);
  }
}
