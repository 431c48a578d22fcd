package velrato.android.virtuagym.structure.presentation.screen.imageZoom;

import dagger.MembersInjector;
import javax.inject.Provider;

import velrato.android.common.structure.presentation.activity.BaseActivity;
import velrato.android.common.structure.presentation.image.GlideImageLoader;

/**
 * Same pattern as the other activity injectors. The field named presenter holds a
 * GlideImageLoader.
 */
public final class ImageZoomActivityMembersInjector implements MembersInjector<ImageZoomActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<GlideImageLoader> presenterProvider;

  public ImageZoomActivityMembersInjector(MembersInjector<BaseActivity> parentInjector, Provider<GlideImageLoader> presenterProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override public void injectMembers(ImageZoomActivity instance) {  
    // A null instance is rejected up front rather than reaching the parent injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's members are injected before this class's own field.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ImageZoomActivity> create(MembersInjector<BaseActivity> parentInjector, Provider<GlideImageLoader> presenterProvider) {  
    return new ImageZoomActivityMembersInjector(parentInjector, presenterProvider);
  }
}
