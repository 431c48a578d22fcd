/*
 * Writes WorkoutListFragmentMine's injected fields in a fixed order. Each injectMembers call
 * fetches exactly one value from each of the three providers and assigns it directly to the
 * fragment's package-private fields. A second injection therefore replaces all three values.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.view;

import dagger.MembersInjector;

import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.MineWorkoutListPresenter;

import javax.inject.Provider;

/**
 * Fills WorkoutListFragmentMine's presenter, adapter and accentColor fields after the
 * WorkoutListFragment members.
 */
public final class WorkoutListFragmentMineMembersInjector implements MembersInjector<WorkoutListFragmentMine> {
  private final MembersInjector<WorkoutListFragment> fragmentInjector;
  private final Provider<MineWorkoutListPresenter> presenterProvider;
  private final Provider<WorkoutListAdapter> adapterProvider;
  private final Provider<AccentColor> accentColorProvider;

  public WorkoutListFragmentMineMembersInjector(MembersInjector<WorkoutListFragment> fragmentInjector, Provider<MineWorkoutListPresenter> presenterProvider, Provider<WorkoutListAdapter> adapterProvider, Provider<AccentColor> accentColorProvider) {
    // Asserts only fire with assertions enabled; otherwise a null dependency fails later, when
    // injectMembers uses it.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert accentColorProvider != null;
    this.accentColorProvider = accentColorProvider;
  }

  @Override
  public void injectMembers(WorkoutListFragmentMine instance) {
    // Rejects null with a clear message before the base-class injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injector runs first so inherited fields are set before the subclass fields.
    fragmentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    // The fragment uses this adapter straight after injection in onCreate, when it sets the item
    // click listener.
    instance.adapter = adapterProvider.get();
    // accentColor is read in tintCreateButton, which runs in onCreateView after this injection.
    instance.accentColor = accentColorProvider.get();
  }

  public static MembersInjector<WorkoutListFragmentMine> create(MembersInjector<WorkoutListFragment> fragmentInjector, Provider<MineWorkoutListPresenter> presenterProvider, Provider<WorkoutListAdapter> adapterProvider, Provider<AccentColor> accentColorProvider) {
    return new WorkoutListFragmentMineMembersInjector(fragmentInjector, presenterProvider, adapterProvider, accentColorProvider);
  }
}
