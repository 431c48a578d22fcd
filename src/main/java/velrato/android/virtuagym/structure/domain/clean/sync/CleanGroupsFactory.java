package velrato.android.virtuagym.structure.domain.clean.sync;

/**
 * Each call builds a new CleanGroups and injects groupRepository.
 */
public final class CleanGroupsFactory  implements b.a.a_2 {
  private final b.a_2<CleanGroups> membersInjector;

  @Override
  public Object a() {
    return newInstance();
  }

  public CleanGroupsFactory(b.a_2<CleanGroups> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanGroups newInstance() {
    CleanGroups instance = new CleanGroups();
    // groupRepository is null until this call returns.
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<CleanGroups> create(b.a_2<CleanGroups> membersInjector) {
    return new CleanGroupsFactory(membersInjector);
  }
}
