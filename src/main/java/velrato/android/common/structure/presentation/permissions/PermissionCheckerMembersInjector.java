/*
 * Sets the package-visible context field of a PermissionChecker from the context provider; that is
 * the only field it injects.
 */
package velrato.android.common.structure.presentation.permissions;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PermissionCheckerMembersInjector implements MembersInjector<PermissionChecker> {
  private final Provider<Context> contextProvider;

  public PermissionCheckerMembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(PermissionChecker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so each checker gets whatever context the provider
    // supplies at that time.
    instance.context = contextProvider.get();
  }

  public static MembersInjector<PermissionChecker> create(Provider<Context> contextProvider) {
    return new PermissionCheckerMembersInjector(contextProvider);
  }
}
