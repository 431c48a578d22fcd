/*
 * Supplies NavigationItemInteractor instances to Dagger: get forwards to provide, which constructs
 * a new interactor and runs the members injector on it before returning it.
 */
package velrato.android.common.structure.domain.navigationitem;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NavigationItemInteractorProvider implements Factory<NavigationItemInteractor> {
  private final MembersInjector<NavigationItemInteractor> membersInjector;

  public NavigationItemInteractorProvider(MembersInjector<NavigationItemInteractor> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NavigationItemInteractor get() {  
    return provide();
  }

  public NavigationItemInteractor provide() {  
    // A new interactor is built on every call; nothing is cached, so two calls never return the
    // same object.
    NavigationItemInteractor instance = new NavigationItemInteractor();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NavigationItemInteractor> create(MembersInjector<NavigationItemInteractor> membersInjector) {  
    return new NavigationItemInteractorProvider(membersInjector);
  }
}
