/*
 * A Dagger factory that builds a new CredentialsLogin on every get. It runs the members injector
 * on that instance, which sets authApi and userApi, before returning it.
 */
package velrato.android.common.structure.domain.auth.credentials;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CredentialsLoginFactory implements Factory<CredentialsLogin> {
  private final MembersInjector<CredentialsLogin> membersInjector;

  public CredentialsLoginFactory(MembersInjector<CredentialsLogin> membersInjector) {
	 assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CredentialsLogin get() {
	 // Each call makes a fresh instance, and nothing is cached.
	 CredentialsLogin instance = new CredentialsLogin();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CredentialsLogin> create(MembersInjector<CredentialsLogin> membersInjector) {
	 return new CredentialsLoginFactory(membersInjector);
  }
}
