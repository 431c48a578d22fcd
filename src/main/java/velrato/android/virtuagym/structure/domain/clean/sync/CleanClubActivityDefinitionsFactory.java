package velrato.android.virtuagym.structure.domain.clean.sync;

/**
 * Each call builds a new CleanClubActivityDefinitions and injects both of its fields.
 */
public final class CleanClubActivityDefinitionsFactory  implements b.a.a_2 {
  private final b.a_2<CleanClubActivityDefinitions> membersInjector;

  @Override
  public Object a() {
    return newInstance();
  }

  public CleanClubActivityDefinitionsFactory(b.a_2<CleanClubActivityDefinitions> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanClubActivityDefinitions newInstance() {
    CleanClubActivityDefinitions instance = new CleanClubActivityDefinitions();
    // Both fields are null until this call, so execute cannot run before it.
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<CleanClubActivityDefinitions> create(b.a_2<CleanClubActivityDefinitions> membersInjector) {
    return new CleanClubActivityDefinitionsFactory(membersInjector);
  }
}
