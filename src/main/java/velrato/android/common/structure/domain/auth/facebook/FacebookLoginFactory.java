/*
 * A Dagger factory that builds a new FacebookLogin on every get. It runs the members injector on
 * that instance, which sets loginManager, userApi and authApi, before returning it.
 */
package velrato.android.common.structure.domain.auth.facebook;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FacebookLoginFactory implements Factory<FacebookLogin> {
  private final MembersInjector<FacebookLogin> membersInjector;

  public FacebookLoginFactory(MembersInjector<FacebookLogin> membersInjector) {
	 assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FacebookLogin get() {
	 // Each call makes a fresh instance, and nothing is cached.
	 FacebookLogin instance = new FacebookLogin();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FacebookLogin> create(MembersInjector<FacebookLogin> membersInjector) {
	 return new FacebookLoginFactory(membersInjector);
  }
}
