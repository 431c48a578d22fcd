/*
 * Builds a new ClubWorkoutListPresenter on every get(). newInstance runs the members injector
 * right after construction, so the base members and the interactor field are set before the
 * presenter is handed out and before attachView can be called on it.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubWorkoutListPresenterProvider implements Factory<ClubWorkoutListPresenter> {
  private final MembersInjector<ClubWorkoutListPresenter> membersInjector;

  @Override
 public ClubWorkoutListPresenter get() {
    return newInstance();
  }

  public ClubWorkoutListPresenterProvider(MembersInjector<ClubWorkoutListPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public ClubWorkoutListPresenter newInstance() {
    ClubWorkoutListPresenter instance = new ClubWorkoutListPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubWorkoutListPresenter> create(MembersInjector<ClubWorkoutListPresenter> membersInjector) {
    return new ClubWorkoutListPresenterProvider(membersInjector);
  }
}
