package velrato.android.virtuagym.structure.domain.clean.sync;

/**
 * Each call builds a new CleanCustomHomeScreenSettings and injects homeScreenSettingsRepository
 * before returning.
 */
public final class CleanCustomHomeScreenSettingsFactory  implements b.a.a_2 {
  private final b.a_2<CleanCustomHomeScreenSettings> membersInjector;

  @Override
  public Object a() {
    return newInstance();
  }

  public CleanCustomHomeScreenSettingsFactory(b.a_2<CleanCustomHomeScreenSettings> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanCustomHomeScreenSettings newInstance() {
    CleanCustomHomeScreenSettings instance = new CleanCustomHomeScreenSettings();
    // homeScreenSettingsRepository is null until this call, so execute depends on it.
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<CleanCustomHomeScreenSettings> create(b.a_2<CleanCustomHomeScreenSettings> membersInjector) {
    return new CleanCustomHomeScreenSettingsFactory(membersInjector);
  }
}
