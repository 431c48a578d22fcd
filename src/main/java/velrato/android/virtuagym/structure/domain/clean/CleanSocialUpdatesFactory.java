/*
 * Gives Dagger new CleanSocialUpdates objects: newInstance constructs one with the default
 * constructor, runs the members injector on it and returns it, and get simply delegates to
 * newInstance.
 */
package velrato.android.virtuagym.structure.domain.clean;

public final class CleanSocialUpdatesFactory  implements dagger.internal.Factory {
  private final dagger.MembersInjector<CleanSocialUpdates> membersInjector;

  /**
   * Raw Factory type, so the result is typed as Object here.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public CleanSocialUpdatesFactory(dagger.MembersInjector<CleanSocialUpdates> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanSocialUpdates newInstance() {
    CleanSocialUpdates instance = new CleanSocialUpdates();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<CleanSocialUpdates> create(dagger.MembersInjector<CleanSocialUpdates> membersInjector) {
    return new CleanSocialUpdatesFactory(membersInjector);
  }
}
