package velrato.android.virtuagym.structure.domain.clean.sync;

/**
 * Each call builds a new CleanNavigationItems and injects navigationItemRepository.
 */
public final class CleanNavigationItemsFactory  implements b.a.a_2 {
  private final b.a_2<CleanNavigationItems> membersInjector;

  @Override
  public Object a() {
    return newInstance();
  }

  public CleanNavigationItemsFactory(b.a_2<CleanNavigationItems> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanNavigationItems newInstance() {
    CleanNavigationItems instance = new CleanNavigationItems();
    // navigationItemRepository is null until this call, so execute depends on it.
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<CleanNavigationItems> create(b.a_2<CleanNavigationItems> membersInjector) {
    return new CleanNavigationItemsFactory(membersInjector);
  }
}
