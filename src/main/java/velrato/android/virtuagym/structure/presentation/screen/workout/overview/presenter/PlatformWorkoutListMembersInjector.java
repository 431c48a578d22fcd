/*
 * Injects a PlatformWorkoutListPresenter by handing it first to the WorkoutListPresenter injector
 * for the platform fragment type and then filling its PlanInteractor field.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter;

import dagger.MembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PlanInteractor;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragmentPlatform;
import javax.inject.Provider;

public final class PlatformWorkoutListMembersInjector implements MembersInjector<PlatformWorkoutListPresenter> {
  private final MembersInjector<WorkoutListPresenter<WorkoutListFragmentPlatform>> superInjector;
  private final Provider<PlanInteractor> interactorProvider;

  public PlatformWorkoutListMembersInjector(MembersInjector<WorkoutListPresenter<WorkoutListFragmentPlatform>> superInjector, Provider<PlanInteractor> interactorProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
 public void injectMembers(PlatformWorkoutListPresenter instance) {
    // A null instance is rejected before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector's type parameter matches the platform fragment this presenter declares
    // when extending WorkoutListPresenter.
    superInjector.injectMembers(instance);
    // Takes one provider call per injection. The presenter uses this interactor both for the
    // general plan search and for the base class's pro gating.
    instance.interactor = interactorProvider.get();
  }

  public static MembersInjector<PlatformWorkoutListPresenter> create(MembersInjector<WorkoutListPresenter<WorkoutListFragmentPlatform>> superInjector, Provider<PlanInteractor> interactorProvider) {
    return new PlatformWorkoutListMembersInjector(superInjector, interactorProvider);
  }
}
