/*
 * Prepares an AchievementDialog in one call: the base OkDialog members go through a separate
 * injector, then the dialog's own imageLoader field is taken from a Provider.
 */
package velrato.android.common.structure.presentation.widget.achievement;

import javax.inject.Provider;
import dagger.MembersInjector;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.dialog.base.OkDialog;

/**
 * Injects OkDialog's members first, then this dialog's own imageLoader field.
 */
public final class AchievementDialogMembersInjector implements MembersInjector<AchievementDialog> {
  /**
   * Handles the members declared on OkDialog; the AchievementDialog is passed to it as its
   * superclass type.
   */
  private final MembersInjector<OkDialog> dialogInjector;

  private final Provider<GlideImageLoader> imageLoaderProvider;

  public AchievementDialogMembersInjector(MembersInjector<OkDialog> dialogInjector,
      Provider<GlideImageLoader> imageLoaderProvider) {
    assert dialogInjector != null;
    this.dialogInjector = dialogInjector;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(AchievementDialog instance) {
    // The null check comes before both injections, so neither step ever receives a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    dialogInjector.injectMembers(instance);
    // Each call takes a new value from the provider; whether dialogs share one loader depends on
    // the provider supplied.
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<AchievementDialog> create(MembersInjector<OkDialog> dialogInjector,
      Provider<GlideImageLoader> imageLoaderProvider) {
    return new AchievementDialogMembersInjector(dialogInjector, imageLoaderProvider);
  }
}
