/*
 * Fills an ActivityMuscleGroups fragment's dependencies through Dagger's MembersInjector contract.
 * The Fragment supertype's injector runs first, then the imageLoader field is set from its
 * provider.
 */
package velrato.android.virtuagym.ui.workoutPlayer;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import velrato.android.common.structure.presentation.image.GlideImageLoader;

import javax.inject.Provider;

public final class ActivityMuscleGroupsMembersInjector
    implements MembersInjector<ActivityMuscleGroups> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<GlideImageLoader> imageLoaderProvider;

  public ActivityMuscleGroupsMembersInjector(
      MembersInjector<Fragment> fragmentInjector, Provider<GlideImageLoader> imageLoaderProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null argument is stored and fails later, on first use.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(ActivityMuscleGroups instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before this class's own field, so base-class state is already
    // in place.
    fragmentInjector.injectMembers(instance);
    // The provider is asked on every call, so whether fragments share one loader depends on how
    // the provider is bound.
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<ActivityMuscleGroups> create(
      MembersInjector<Fragment> fragmentInjector, Provider<GlideImageLoader> imageLoaderProvider) {
    return new ActivityMuscleGroupsMembersInjector(fragmentInjector, imageLoaderProvider);
  }
}
