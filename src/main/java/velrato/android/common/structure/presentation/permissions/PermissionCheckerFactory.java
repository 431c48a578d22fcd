/*
 * Dagger factory that makes a new PermissionChecker on every get and injects its context before
 * returning it, so the checks can be called straight away.
 */
package velrato.android.common.structure.presentation.permissions;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PermissionCheckerFactory implements Factory<PermissionChecker> {
  private final MembersInjector<PermissionChecker> membersInjector;

  public PermissionCheckerFactory(MembersInjector<PermissionChecker> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PermissionChecker get() {
    PermissionChecker instance = new PermissionChecker();
    // Skipping this would leave context null and both permission checks would fail.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PermissionChecker> create(MembersInjector<PermissionChecker> membersInjector) {
    return new PermissionCheckerFactory(membersInjector);
  }
}
