/*
 * Sets up a ClubWorkoutListPresenter in two steps. First the injector for the generic
 * WorkoutListPresenter base handles the inherited members, then the PlanInteractor field is filled
 * from its provider.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter;

import dagger.MembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PlanInteractor;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragmentClub;
import javax.inject.Provider;

public final class ClubWorkoutListMembersInjector implements MembersInjector<ClubWorkoutListPresenter> {
  private final MembersInjector<WorkoutListPresenter<WorkoutListFragmentClub>> superInjector;
  private final Provider<PlanInteractor> interactorProvider;

  public ClubWorkoutListMembersInjector(MembersInjector<WorkoutListPresenter<WorkoutListFragmentClub>> superInjector, Provider<PlanInteractor> interactorProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
 public void injectMembers(ClubWorkoutListPresenter instance) {
    // A null instance is refused before the base injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector receives the same instance, typed as its WorkoutListPresenter parent with
    // the club fragment as the view type.
    superInjector.injectMembers(instance);
    // A plain PlanInteractor is enough here, because this presenter only calls getTemplatePlans
    // and the feature checks the base class reads through getInteractor.
    instance.interactor = interactorProvider.get();
  }

  public static MembersInjector<ClubWorkoutListPresenter> create(MembersInjector<WorkoutListPresenter<WorkoutListFragmentClub>> superInjector, Provider<PlanInteractor> interactorProvider) {
    return new ClubWorkoutListMembersInjector(superInjector, interactorProvider);
  }
}
