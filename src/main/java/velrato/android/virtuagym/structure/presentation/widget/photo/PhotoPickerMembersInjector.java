/*
 * Gives a photo picker its context, activity and camera permission requester by writing its
 * package-private fields from three providers. The picker's methods use these fields directly, so
 * a picker must go through this before it picks or captures a photo.
 */
package velrato.android.virtuagym.structure.presentation.widget.photo;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import dagger.MembersInjector;
import velrato.android.common.structure.presentation.permissions.CameraPermissionRequester;
import javax.inject.Provider;

public final class PhotoPickerMembersInjector implements MembersInjector<PhotoPicker> {
  private final Provider<Context> contextProvider;
  private final Provider<FragmentActivity> activityProvider;
  private final Provider<CameraPermissionRequester> permissionRequesterProvider;

  /**
   * The null checks are assertions, which run only when assertions are enabled.
   */
  public PhotoPickerMembersInjector(Provider<Context> contextProvider, Provider<FragmentActivity> activityProvider, Provider<CameraPermissionRequester> permissionRequesterProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert permissionRequesterProvider != null;
    this.permissionRequesterProvider = permissionRequesterProvider;
  }

  @Override
  public void injectMembers(PhotoPicker instance) {  
    // Rejects a null picker before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Context and activity come from separate providers; the picker uses the context for URI
    // grants and the activity for everything else.
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    instance.permissionRequester = permissionRequesterProvider.get();
  }

  public static MembersInjector<PhotoPicker> create(Provider<Context> contextProvider, Provider<FragmentActivity> activityProvider, Provider<CameraPermissionRequester> permissionRequesterProvider) {  
      return new PhotoPickerMembersInjector(contextProvider, activityProvider, permissionRequesterProvider);
  }

}
