/*
 * Builds ClubSwitchAdapter instances for Dagger. Each get() call creates a new adapter with its
 * no-argument constructor and runs the members injector on it, so every caller receives its own
 * fully injected adapter.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubSwitchAdapterFactory implements Factory<ClubSwitchAdapter> {
  private final MembersInjector<ClubSwitchAdapter> membersInjector;

  public ClubSwitchAdapterFactory(MembersInjector<ClubSwitchAdapter> membersInjector) {
    // This null check runs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override public ClubSwitchAdapter get() {
    ClubSwitchAdapter instance = new ClubSwitchAdapter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubSwitchAdapter> create(MembersInjector<ClubSwitchAdapter> membersInjector) {
    return new ClubSwitchAdapterFactory(membersInjector);
  }
}
