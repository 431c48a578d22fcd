/*
 * Hands out a new CoachClientQuery on each get call and injects it with the held MembersInjector
 * before returning it. create is a static form of the constructor, whose null assert runs only
 * when assertions are enabled.
 */
package velrato.android.common.structure.domain.coachclient;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CoachClientQueryFactory implements Factory<CoachClientQuery> {
  private final MembersInjector<CoachClientQuery> injector;

  public CoachClientQueryFactory(
      MembersInjector<CoachClientQuery> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public CoachClientQuery get() {
    CoachClientQuery object = new CoachClientQuery();
    injector.injectMembers(object);
    return object;
  }

  public static Factory<CoachClientQuery> create(
      MembersInjector<CoachClientQuery> injector) {
    return new CoachClientQueryFactory(injector);
  }
}
