/*
 * Creates WorkoutPlayerPresenter instances for Dagger. get builds one with the empty constructor
 * and then runs the members injector on it, so each returned presenter already has its dependency
 * fields set. The assert on the injector only fires when Java assertions are enabled.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WorkoutPlayerPresenterFactory implements Factory<WorkoutPlayerPresenter> {
  private final MembersInjector<WorkoutPlayerPresenter> workoutPlayerPresenterInjector;

  public WorkoutPlayerPresenterFactory(MembersInjector<WorkoutPlayerPresenter> workoutPlayerPresenterInjector) {
    assert workoutPlayerPresenterInjector != null;
    this.workoutPlayerPresenterInjector = workoutPlayerPresenterInjector;
  }

  @Override
  public WorkoutPlayerPresenter get() {
    WorkoutPlayerPresenter instance = new WorkoutPlayerPresenter();
    workoutPlayerPresenterInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WorkoutPlayerPresenter> create(MembersInjector<WorkoutPlayerPresenter> workoutPlayerPresenterInjector) {
    return new WorkoutPlayerPresenterFactory(workoutPlayerPresenterInjector);
  }
}
