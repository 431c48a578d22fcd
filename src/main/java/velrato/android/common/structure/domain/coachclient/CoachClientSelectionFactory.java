/*
 * Produces a fresh CoachClientSelection on each get call and runs the held MembersInjector on it
 * before returning it. create forwards to the constructor, whose assert guards against a null
 * injector only when assertions are enabled.
 */
package velrato.android.common.structure.domain.coachclient;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CoachClientSelectionFactory
    implements Factory<CoachClientSelection> {
  private final MembersInjector<CoachClientSelection> injector;

  public CoachClientSelectionFactory(
      MembersInjector<CoachClientSelection> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public CoachClientSelection get() {
    CoachClientSelection object = new CoachClientSelection();
    injector.injectMembers(object);
    return object;
  }

  public static Factory<CoachClientSelection> create(
      MembersInjector<CoachClientSelection> injector) {
    return new CoachClientSelectionFactory(injector);
  }
}
