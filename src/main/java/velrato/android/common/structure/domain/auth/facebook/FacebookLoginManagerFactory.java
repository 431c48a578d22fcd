/*
 * A Dagger factory that builds a new FacebookLoginManager on every get. It runs the members
 * injector on that instance, which supplies the activity and callback manager, before returning
 * it.
 */
package velrato.android.common.structure.domain.auth.facebook;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FacebookLoginManagerFactory implements Factory<FacebookLoginManager> {
  private final MembersInjector<FacebookLoginManager> membersInjector;

  public FacebookLoginManagerFactory(MembersInjector<FacebookLoginManager> membersInjector) {
	 assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FacebookLoginManager get() {
	 // Each call makes a fresh manager, and nothing is cached.
	 FacebookLoginManager instance = new FacebookLoginManager();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FacebookLoginManager> create(MembersInjector<FacebookLoginManager> membersInjector) {
	 return new FacebookLoginManagerFactory(membersInjector);
  }
}
