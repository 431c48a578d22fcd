/*
 * Supplies presenters: each get() constructs a new, separate presenter and lets the members
 * injector fill its fields, so presenters never share a subscription set or a view.
 */
package velrato.android.virtuagym.structure.presentation.widget.achievement.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AchievementOverviewPresenterFactory implements Factory<AchievementOverviewPresenter> {
  private final MembersInjector<AchievementOverviewPresenter> membersInjector;

  public AchievementOverviewPresenterFactory(MembersInjector<AchievementOverviewPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AchievementOverviewPresenter get() {  
    // The no-argument constructor leaves the collaborators null until the next line runs.
    AchievementOverviewPresenter instance = new AchievementOverviewPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AchievementOverviewPresenter> create(MembersInjector<AchievementOverviewPresenter> membersInjector) {  
      return new AchievementOverviewPresenterFactory(membersInjector);
  }

}
