/*
 * Creates CleanChallenges instances for Dagger, each new object built with the implicit default
 * constructor and then passed through the members injector before it is returned from get or
 * newInstance.
 */
package velrato.android.virtuagym.structure.domain.clean;

public final class CleanChallengesFactory  implements dagger.internal.Factory {
  private final dagger.MembersInjector<CleanChallenges> membersInjector;

  @Override
  public Object get() {
    return newInstance();
  }

  public CleanChallengesFactory(dagger.MembersInjector<CleanChallenges> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanChallenges newInstance() {
    CleanChallenges instance = new CleanChallenges();
    // Without this step challengeRepository stays null.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<CleanChallenges> create(dagger.MembersInjector<CleanChallenges> membersInjector) {
    return new CleanChallengesFactory(membersInjector);
  }
}
