/*
 * Fills the injectable fields of a workout overview fragment: first the base-class fields through
 * the base fragment injector, then the presenter and the search fab controller from their
 * providers. The injector keeps only providers, so each injectMembers call asks them again, and
 * whether fragments share a presenter depends on each provider's scope.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.view;

import dagger.MembersInjector;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.WorkoutOverviewPresenter;
import velrato.android.virtuagym.structure.presentation.widget.fab.SearchFabController;
import javax.inject.Provider;

public final class WorkoutOverviewFragmentMembersInjector implements MembersInjector<WorkoutOverviewFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<WorkoutOverviewPresenter> presenterProvider;
  private final Provider<SearchFabController> fabProvider;

  /**
   * The null checks are Java assertions, which run only when assertions are enabled at runtime.
   */
  public WorkoutOverviewFragmentMembersInjector(MembersInjector<BaseFragment> baseInjector, Provider<WorkoutOverviewPresenter> presenterProvider, Provider<SearchFabController> fabProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fabProvider != null;
    this.fabProvider = fabProvider;
  }

  @Override
  public void injectMembers(WorkoutOverviewFragment instance) {  
    // A null fragment fails here, before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the subclass fields, following the class hierarchy.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.fabPresenter = fabProvider.get();
  }

  public static MembersInjector<WorkoutOverviewFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<WorkoutOverviewPresenter> presenterProvider, Provider<SearchFabController> fabProvider) {  
      return new WorkoutOverviewFragmentMembersInjector(baseInjector, presenterProvider, fabProvider);
  }

}
