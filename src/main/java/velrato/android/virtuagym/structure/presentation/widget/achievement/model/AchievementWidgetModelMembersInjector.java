package velrato.android.virtuagym.structure.presentation.widget.achievement.model;

import velrato.android.common.structure.domain.usecase.achievement.GetAchievementListQuery;
import velrato.android.common.structure.domain.usecase.achievement.GetAchievementPointsUseCase;

/**
 * Fills the two use-case fields of AchievementWidgetModel.
 */
public final class AchievementWidgetModelMembersInjector implements b.a_2<AchievementWidgetModel> {
  private final c.a.a_2<GetAchievementListQuery> getAchievementsProvider;

  private final c.a.a_2<GetAchievementPointsUseCase> getAchievementPointsProvider;

  public AchievementWidgetModelMembersInjector(
      c.a.a_2<GetAchievementListQuery> getAchievementsProvider,
      c.a.a_2<GetAchievementPointsUseCase> getAchievementPointsProvider) {
    // These assert checks run only when assertions are enabled. Otherwise a null is stored and
    // fails later, in a().
    assert getAchievementsProvider != null;
    this.getAchievementsProvider = getAchievementsProvider;
    assert getAchievementPointsProvider != null;
    this.getAchievementPointsProvider = getAchievementPointsProvider;
  }

  @Override
  public void a(AchievementWidgetModel instance) {
    // A null model fails here with a clear message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.getAchievementsUseCase = getAchievementsProvider.a();
    instance.getAchievementPointsUseCase = getAchievementPointsProvider.a();
  }

  public static b.a_2<AchievementWidgetModel> create(
      c.a.a_2<GetAchievementListQuery> getAchievementsProvider,
      c.a.a_2<GetAchievementPointsUseCase> getAchievementPointsProvider) {
    return new AchievementWidgetModelMembersInjector(getAchievementsProvider, getAchievementPointsProvider);
  }
}
