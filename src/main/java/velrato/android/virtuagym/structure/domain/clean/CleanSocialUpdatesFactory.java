package velrato.android.virtuagym.structure.domain.clean;

/**
 * Each call creates a new CleanSocialUpdates and injects it before returning.
 */
public final class CleanSocialUpdatesFactory  implements b.a.a_2 {
  private final b.a_2<CleanSocialUpdates> membersInjector;

  @Override
  public Object a() {
    return newInstance();
  }

  public CleanSocialUpdatesFactory(b.a_2<CleanSocialUpdates> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanSocialUpdates newInstance() {
    CleanSocialUpdates instance = new CleanSocialUpdates();
    // socialUpdateRepository stays null until this call, so execute depends on it.
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<CleanSocialUpdates> create(b.a_2<CleanSocialUpdates> membersInjector) {
    return new CleanSocialUpdatesFactory(membersInjector);
  }
}
