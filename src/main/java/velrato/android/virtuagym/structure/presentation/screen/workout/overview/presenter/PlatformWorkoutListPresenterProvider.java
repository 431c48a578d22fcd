/*
 * Creates a fresh PlatformWorkoutListPresenter on each get(). newInstance calls the constructor
 * and then the members injector, so the interactor and base members are assigned before the object
 * leaves this factory.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PlatformWorkoutListPresenterProvider implements Factory<PlatformWorkoutListPresenter> {
  private final MembersInjector<PlatformWorkoutListPresenter> membersInjector;

  @Override
 public PlatformWorkoutListPresenter get() {
    return newInstance();
  }

  public PlatformWorkoutListPresenterProvider(MembersInjector<PlatformWorkoutListPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public PlatformWorkoutListPresenter newInstance() {
    PlatformWorkoutListPresenter instance = new PlatformWorkoutListPresenter();
    // Injection must follow construction because the presenter has no constructor that takes its
    // interactor. Without it, interactor stays null and the first attachView fails in getPlans.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlatformWorkoutListPresenter> create(MembersInjector<PlatformWorkoutListPresenter> membersInjector) {
    return new PlatformWorkoutListPresenterProvider(membersInjector);
  }
}
