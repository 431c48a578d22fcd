package velrato.android.virtuagym.structure.domain.clean.sync;

/**
 * Each call builds a new CleanClubPlanDefinitions and injects both of its fields.
 */
public final class CleanClubPlanDefinitionsFactory  implements b.a.a_2 {
  private final b.a_2<CleanClubPlanDefinitions> membersInjector;

  @Override
  public Object a() {
    return newInstance();
  }

  public CleanClubPlanDefinitionsFactory(b.a_2<CleanClubPlanDefinitions> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanClubPlanDefinitions newInstance() {
    CleanClubPlanDefinitions instance = new CleanClubPlanDefinitions();
    // Both fields stay null until this call, so execute cannot run before it.
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<CleanClubPlanDefinitions> create(b.a_2<CleanClubPlanDefinitions> membersInjector) {
    return new CleanClubPlanDefinitionsFactory(membersInjector);
  }
}
