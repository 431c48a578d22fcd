/*
 * Dagger factory that returns a new AccessPresenter for each get(), constructed empty and then
 * filled by the members injector; it is usable only after that injection and a later attachView.
 */
package velrato.android.virtuagym.structure.presentation.screen.access.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AccessPresenterFactory implements Factory<AccessPresenter> {
  private final MembersInjector<AccessPresenter> injector;

  public AccessPresenterFactory(MembersInjector<AccessPresenter> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override public AccessPresenter get() {
    AccessPresenter instance = new AccessPresenter();
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<AccessPresenter> create(MembersInjector<AccessPresenter> injector) {
    return new AccessPresenterFactory(injector);
  }
}
