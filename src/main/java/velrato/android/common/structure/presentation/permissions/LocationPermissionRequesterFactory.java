/*
 * Dagger factory that creates a LocationPermissionRequester with its no-argument constructor and
 * then fills its fields through the members injector, so the activity and permission checker are
 * set before the instance is returned.
 */
package velrato.android.common.structure.presentation.permissions;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LocationPermissionRequesterFactory implements Factory<LocationPermissionRequester> {
  private final MembersInjector<LocationPermissionRequester> membersInjector;

  public LocationPermissionRequesterFactory(MembersInjector<LocationPermissionRequester> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LocationPermissionRequester get() {
    LocationPermissionRequester instance = new LocationPermissionRequester();
    // Without this step both injected fields stay null and requestPermission would throw.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LocationPermissionRequester> create(MembersInjector<LocationPermissionRequester> membersInjector) {
    return new LocationPermissionRequesterFactory(membersInjector);
  }
}
