/*
 * Fills a WorkoutPauseDialog's audio player and image loader fields for Dagger, after first
 * running the injector for its DialogFragment part. The static create method builds it with the
 * same three arguments as the constructor.
 */
package velrato.android.virtuagym.ui;

import android.support.v4.app.DialogFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio.AudioPlayer;

public final class WorkoutPauseDialogInjector implements MembersInjector<WorkoutPauseDialog> {
  private final MembersInjector<DialogFragment> parentInjector;
  private final Provider<AudioPlayer> playerPresenterProvider;
  private final Provider<GlideImageLoader> imageLoaderProvider;

  public WorkoutPauseDialogInjector(MembersInjector<DialogFragment> parentInjector,
      Provider<AudioPlayer> playerPresenterProvider,
      Provider<GlideImageLoader> imageLoaderProvider) {
    // The asserts run only when Java assertions are enabled. Otherwise a null provider shows up as
    // a NullPointerException when injectMembers calls get() on it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert playerPresenterProvider != null;
    this.playerPresenterProvider = playerPresenterProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(WorkoutPauseDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members are injected before the two own fields, and each field takes one value per
    // injection from its provider. The field named playerPresenter holds an AudioPlayer.
    parentInjector.injectMembers(instance);
    instance.playerPresenter = playerPresenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<WorkoutPauseDialog> create(MembersInjector<DialogFragment> parentInjector, Provider<AudioPlayer> playerPresenterProvider, Provider<GlideImageLoader> imageLoaderProvider) {
    return new WorkoutPauseDialogInjector(parentInjector, playerPresenterProvider, imageLoaderProvider);
  }
}
