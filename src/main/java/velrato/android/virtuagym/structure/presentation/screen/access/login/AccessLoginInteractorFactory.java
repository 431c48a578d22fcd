/*
 * Dagger factory that creates an AccessLoginInteractor through its empty constructor and then has
 * the members injector fill its fields, so each get() returns a new, fully injected instance.
 */
package velrato.android.virtuagym.structure.presentation.screen.access.login;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AccessLoginInteractorFactory implements Factory<AccessLoginInteractor> {
  private final MembersInjector<AccessLoginInteractor> injector;

  public AccessLoginInteractorFactory(MembersInjector<AccessLoginInteractor> injector) {
    // Checked only when assertions are enabled; otherwise a null injector fails later, in get().
    assert injector != null;
    this.injector = injector;
  }

  @Override public AccessLoginInteractor get() {
    AccessLoginInteractor instance = new AccessLoginInteractor();
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<AccessLoginInteractor> create(MembersInjector<AccessLoginInteractor> injector) {
    return new AccessLoginInteractorFactory(injector);
  }
}
