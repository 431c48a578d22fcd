/*
 * Injects a CoachClientQuery: supertypeInjector fills the members declared by DatabaseListQuery,
 * then mapper is set from mapperProvider. Both steps run in that order on every injection,
 * following the class hierarchy. The provider yields the model package's CoachClientTable, the
 * same type CoachClientQuery imports.
 */
package velrato.android.common.structure.domain.coachclient;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.db.DatabaseListQuery;
import velrato.android.common.structure.domain.model.coach.client.CoachClientTable;

public final class CoachClientQueryMembersInjector
    implements MembersInjector<CoachClientQuery> {
  private final MembersInjector<DatabaseListQuery> supertypeInjector;

  private final Provider<CoachClientTable> mapperProvider;

  public CoachClientQueryMembersInjector(
      MembersInjector<DatabaseListQuery> supertypeInjector,
      Provider<CoachClientTable> mapperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public void injectMembers(CoachClientQuery instance) {
    // Failing fast here means neither injection step ever runs on a null reference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mapper = mapperProvider.get();
  }

  public static MembersInjector<CoachClientQuery> create(
      MembersInjector<DatabaseListQuery> supertypeInjector,
      Provider<CoachClientTable> mapperProvider) {
    return new CoachClientQueryMembersInjector(supertypeInjector, mapperProvider);
  }
}
