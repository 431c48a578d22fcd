/*
 * Fills the package-visible fields of a LocationPermissionRequester: first the inherited activity
 * through the PermissionRequester injector, then its own permission checker from the provider.
 */
package velrato.android.common.structure.presentation.permissions;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocationPermissionRequesterMembersInjector implements MembersInjector<LocationPermissionRequester> {
  private final MembersInjector<PermissionRequester> superMembersInjector;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  public LocationPermissionRequesterMembersInjector(MembersInjector<PermissionRequester> superMembersInjector, Provider<PermissionChecker> permissionCheckerProvider) {
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert permissionCheckerProvider != null;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  @Override
  public void injectMembers(LocationPermissionRequester instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first so the instance also gets the activity that requestPermissions
    // sends the request through.
    superMembersInjector.injectMembers(instance);
    // Each injection pulls a checker from the provider; whether it is shared depends on the
    // provider's scope.
    instance.permissionChecker = permissionCheckerProvider.get();
  }

  public static MembersInjector<LocationPermissionRequester> create(MembersInjector<PermissionRequester> superMembersInjector, Provider<PermissionChecker> permissionCheckerProvider) {
    return new LocationPermissionRequesterMembersInjector(superMembersInjector, permissionCheckerProvider);
  }
}
