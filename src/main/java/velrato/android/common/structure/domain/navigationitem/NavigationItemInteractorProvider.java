package velrato.android.common.structure.domain.navigationitem;

public final class NavigationItemInteractorProvider implements b.a.a_2 {
  private final b.a_2<NavigationItemInteractor> membersInjector;

  public NavigationItemInteractorProvider(b.a_2<NavigationItemInteractor> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object a() {  
    return provide();
  }

  /**
   * Builds a new interactor on every call and passes it to membersInjector before returning it, so
   * callers never share an instance.
   */
  public NavigationItemInteractor provide() {  
    NavigationItemInteractor instance = new NavigationItemInteractor();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<NavigationItemInteractor> create(b.a_2<NavigationItemInteractor> membersInjector) {  
    return new NavigationItemInteractorProvider(membersInjector);
  }
}
