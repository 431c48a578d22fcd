/*
 * Prepares a MineWorkoutListPresenter by running the base WorkoutListPresenter injector on it and
 * then assigning its PersonalPlanInteractor field from the provider.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter;

import dagger.MembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PersonalPlanInteractor;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragmentMine;
import javax.inject.Provider;

public final class MineWorkoutListMembersInjector implements MembersInjector<MineWorkoutListPresenter> {
  private final MembersInjector<WorkoutListPresenter<WorkoutListFragmentMine>> superInjector;
  private final Provider<PersonalPlanInteractor> interactorProvider;

  public MineWorkoutListMembersInjector(MembersInjector<WorkoutListPresenter<WorkoutListFragmentMine>> superInjector, Provider<PersonalPlanInteractor> interactorProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
 public void injectMembers(MineWorkoutListPresenter instance) {
    // Null is refused before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // The personal-plan subtype is required because the presenter calls its count and limit
    // checks. The presenter also returns it as the PlanInteractor the base class uses for click
    // gating.
    instance.interactor = interactorProvider.get();
  }

  public static MembersInjector<MineWorkoutListPresenter> create(MembersInjector<WorkoutListPresenter<WorkoutListFragmentMine>> superInjector, Provider<PersonalPlanInteractor> interactorProvider) {
    return new MineWorkoutListMembersInjector(superInjector, interactorProvider);
  }
}
