/*
 * Fills the model's two use-case fields from their providers. Unlike the view holder injectors, it
 * has no parent injector to run first. injectMembers() null-checks the model and then reads each
 * provider once.
 */
package velrato.android.virtuagym.structure.presentation.widget.achievement.model;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.access.achievement.AchievementListQuery;
import velrato.android.common.structure.domain.access.achievement.AchievementsGetter;

public final class AchievementWidgetModelMembersInjector implements MembersInjector<AchievementWidgetModel> {
  /**
   * Feeds getAchievementsUseCase, which AchievementWidgetModel.getAchievements() calls.
   */
  private final Provider<AchievementListQuery> getAchievementsProvider;

  /**
   * Feeds markAchievementViewedUseCase, which markAchievementViewed() uses.
   */
  private final Provider<AchievementsGetter> markAchievementViewedProvider;

  public AchievementWidgetModelMembersInjector(
      Provider<AchievementListQuery> getAchievementsProvider,
      Provider<AchievementsGetter> markAchievementViewedProvider) {
    // These assert checks run only when assertions are enabled. Otherwise a null is stored and
    // fails later, in injectMembers().
    assert getAchievementsProvider != null;
    this.getAchievementsProvider = getAchievementsProvider;
    assert markAchievementViewedProvider != null;
    this.markAchievementViewedProvider = markAchievementViewedProvider;
  }

  @Override
  public void injectMembers(AchievementWidgetModel instance) {
    // A null model fails here with a described message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.getAchievementsUseCase = getAchievementsProvider.get();
    instance.markAchievementViewedUseCase = markAchievementViewedProvider.get();
  }

  /**
   * Static shortcut for the constructor; callers see only the MembersInjector interface.
   */
  public static MembersInjector<AchievementWidgetModel> create(
      Provider<AchievementListQuery> getAchievementsProvider,
      Provider<AchievementsGetter> markAchievementViewedProvider) {
    return new AchievementWidgetModelMembersInjector(getAchievementsProvider, markAchievementViewedProvider);
  }
}
