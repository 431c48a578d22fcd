/*
 * Fills an `ImageZoomActivity` for dependency injection. It first runs the `BaseActivity` injector
 * for the inherited members, then sets the activity's `imageLoader` from its provider. `create` is
 * a factory over the same two collaborators.
 */
package velrato.android.virtuagym.structure.presentation.screen.imageZoom;

import dagger.MembersInjector;
import javax.inject.Provider;

import velrato.android.common.structure.presentation.activity.BaseActivity;
import velrato.android.common.structure.presentation.image.GlideImageLoader;

/**
 * Same pattern as the other activity injectors.
 */
public final class ImageZoomActivityMembersInjector implements MembersInjector<ImageZoomActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<GlideImageLoader> imageLoaderProvider;

  public ImageZoomActivityMembersInjector(MembersInjector<BaseActivity> parentInjector, Provider<GlideImageLoader> imageLoaderProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override public void injectMembers(ImageZoomActivity instance) {  
    // This explicit check throws even when assertions are disabled, unlike the constructor's
    // asserts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, then the subclass field.
    parentInjector.injectMembers(instance);
    // `ImageZoomActivity` calls injection before `loadImage`, which relies on this field already
    // being set.
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<ImageZoomActivity> create(MembersInjector<BaseActivity> parentInjector, Provider<GlideImageLoader> imageLoaderProvider) {  
    return new ImageZoomActivityMembersInjector(parentInjector, imageLoaderProvider);
  }
}
