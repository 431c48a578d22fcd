/*
 * Builds each MineWorkoutListPresenter on request. The no-argument constructor runs first, then
 * the members injector sets the base members and the personal-plan interactor, and only then is
 * the instance returned. No instance is reused between get() calls.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MineWorkoutListPresenterProvider implements Factory<MineWorkoutListPresenter> {
  private final MembersInjector<MineWorkoutListPresenter> membersInjector;

  @Override
 public MineWorkoutListPresenter get() {
    return newInstance();
  }

  public MineWorkoutListPresenterProvider(MembersInjector<MineWorkoutListPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public MineWorkoutListPresenter newInstance() {
    MineWorkoutListPresenter instance = new MineWorkoutListPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MineWorkoutListPresenter> create(MembersInjector<MineWorkoutListPresenter> membersInjector) {
    return new MineWorkoutListPresenterProvider(membersInjector);
  }
}
