/*
 * Builds NavigationMenuAdapter instances for Dagger. get and createAdapter both construct a new
 * adapter and run the supplied members injector on it before returning it, so each call yields a
 * separate, injected adapter.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NavigationMenuAdapterFactory implements Factory<NavigationMenuAdapter> {
  private final MembersInjector<NavigationMenuAdapter> membersInjector;

  public NavigationMenuAdapterFactory(MembersInjector<NavigationMenuAdapter> membersInjector) {
    // The assert only checks when Java assertions are enabled. With them off, a null injector
    // fails at the first createAdapter call instead.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NavigationMenuAdapter get() {
    return createAdapter();
  }

  public NavigationMenuAdapter createAdapter() {
    NavigationMenuAdapter instance = new NavigationMenuAdapter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NavigationMenuAdapter> create(
      MembersInjector<NavigationMenuAdapter> membersInjector) {
    return new NavigationMenuAdapterFactory(membersInjector);
  }
}
