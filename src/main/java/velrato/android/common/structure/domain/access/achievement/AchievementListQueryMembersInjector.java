/*
 * Fills the injected fields of an AchievementListQuery in a fixed order. The DatabaseListQuery
 * injector sets the superclass fields first, then mapper is taken from its provider on every call.
 */
package velrato.android.common.structure.domain.access.achievement;

import javax.inject.Provider;

import dagger.MembersInjector;
import velrato.android.common.structure.data.db.DatabaseListQuery;
import velrato.android.common.structure.domain.model.achievement.AchievementCursorMapper;

public final class AchievementListQueryMembersInjector
    implements MembersInjector<AchievementListQuery> {
  private final MembersInjector<DatabaseListQuery>
      baseMembersInjector;
  private final Provider<AchievementCursorMapper> mapperProvider;

  public AchievementListQueryMembersInjector(
      MembersInjector<DatabaseListQuery>
          baseMembersInjector,
      Provider<AchievementCursorMapper> mapperProvider) {
    // assert checks only when assertions are enabled; otherwise a null argument is stored and
    // fails later, on first use.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public void injectMembers(AchievementListQuery instance) {
    // Null is rejected here so the failure points at the injection call rather than at a later
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.mapper = mapperProvider.get();
  }

  public static MembersInjector<AchievementListQuery> create(
      MembersInjector<DatabaseListQuery>
          baseMembersInjector,
      Provider<AchievementCursorMapper> mapperProvider) {
    return new AchievementListQueryMembersInjector(baseMembersInjector, mapperProvider);
  }
}
