/*
 * Creates a new CoachClientAdapter on each get or createAdapter call and runs the adapter members
 * injector on it before returning it. create is a static factory around the constructor.
 */
package velrato.android.common.structure.presentation.screen.coachclient;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CoachClientAdapterProvider implements Factory {
  private final MembersInjector<CoachClientAdapter> adapterInjector;

  @Override
  public Object get() {
    return createAdapter();
  }

  public CoachClientAdapterProvider(MembersInjector<CoachClientAdapter> adapterInjector) {
    assert adapterInjector != null;
    this.adapterInjector = adapterInjector;
  }

  public CoachClientAdapter createAdapter() {
    CoachClientAdapter adapter = new CoachClientAdapter();
    // Injection runs after the no-argument constructor, so injected members are not yet set inside
    // that constructor.
    adapterInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<CoachClientAdapter> create(
      MembersInjector<CoachClientAdapter> adapterInjector) {
    return new CoachClientAdapterProvider(adapterInjector);
  }
}
