package velrato.android.virtuagym.structure.domain.clean;

/**
 * Each call builds a new CleanChallenges and injects its fields before returning it.
 */
public final class CleanChallengesFactory  implements b.a.a_2 {
  private final b.a_2<CleanChallenges> membersInjector;

  @Override
  public Object a() {
    return newInstance();
  }

  public CleanChallengesFactory(b.a_2<CleanChallenges> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanChallenges newInstance() {
    CleanChallenges instance = new CleanChallenges();
    // challengeRepository is null until this call, so execute must not run on an uninjected
    // instance.
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<CleanChallenges> create(b.a_2<CleanChallenges> membersInjector) {
    return new CleanChallengesFactory(membersInjector);
  }
}
