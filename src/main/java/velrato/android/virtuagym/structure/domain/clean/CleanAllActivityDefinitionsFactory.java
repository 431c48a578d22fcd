package velrato.android.virtuagym.structure.domain.clean;

/**
 * Each call builds a fresh CleanAllActivityDefinitions and fills its fields through
 * membersInjector.
 */
public final class CleanAllActivityDefinitionsFactory  implements b.a.a_2 {
  private final b.a_2<CleanAllActivityDefinitions> membersInjector;

  @Override
  public Object a() {
    return newInstance();
  }

  public CleanAllActivityDefinitionsFactory(b.a_2<CleanAllActivityDefinitions> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanAllActivityDefinitions newInstance() {
    CleanAllActivityDefinitions instance = new CleanAllActivityDefinitions();
    // Fields are set only after the constructor returns, so the constructor cannot use
    // syncManager.
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<CleanAllActivityDefinitions> create(b.a_2<CleanAllActivityDefinitions> membersInjector) {
    return new CleanAllActivityDefinitionsFactory(membersInjector);
  }
}
