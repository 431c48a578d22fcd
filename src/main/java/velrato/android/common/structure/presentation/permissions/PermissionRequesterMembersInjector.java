/*
 * Sets the activity field that PermissionRequester sends permission requests through; the camera
 * and location injectors run this one first for their inherited field.
 */
package velrato.android.common.structure.presentation.permissions;

import android.support.v4.app.FragmentActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PermissionRequesterMembersInjector implements MembersInjector<PermissionRequester> {
  private final Provider<FragmentActivity> activityProvider;

  public PermissionRequesterMembersInjector(Provider<FragmentActivity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(PermissionRequester instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity is taken from the provider at injection time, so the requester keeps that
    // activity for its whole life.
    instance.activity = activityProvider.get();
  }

  public static MembersInjector<PermissionRequester> create(Provider<FragmentActivity> activityProvider) {
    return new PermissionRequesterMembersInjector(activityProvider);
  }
}
