/*
 * Dagger factory that creates a CameraPermissionRequester with its no-argument constructor and
 * then fills its fields through the members injector, so the activity and permission checker are
 * set before the instance is returned.
 */
package velrato.android.common.structure.presentation.permissions;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CameraPermissionRequesterFactory implements Factory<CameraPermissionRequester> {
  private final MembersInjector<CameraPermissionRequester> membersInjector;

  public CameraPermissionRequesterFactory(MembersInjector<CameraPermissionRequester> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CameraPermissionRequester get() {
    CameraPermissionRequester instance = new CameraPermissionRequester();
    // Without this step both injected fields stay null and requestPermission would throw.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CameraPermissionRequester> create(MembersInjector<CameraPermissionRequester> membersInjector) {
    return new CameraPermissionRequesterFactory(membersInjector);
  }
}
