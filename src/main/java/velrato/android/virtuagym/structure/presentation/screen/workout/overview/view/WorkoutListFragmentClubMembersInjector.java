/*
 * Injects a WorkoutListFragmentClub in two stages. First it runs the WorkoutListFragment injector
 * for inherited fields. It then writes the adapter, presenter and event logger, each fetched once
 * from its provider, in that order. Running injectMembers again fetches fresh values and
 * overwrites all three fields.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.view;

import dagger.MembersInjector;

import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.ClubWorkoutListPresenter;

import javax.inject.Provider;

/**
 * Fills WorkoutListFragmentClub's adapter, presenter and eventPublisher fields after the
 * WorkoutListFragment members.
 */
public final class WorkoutListFragmentClubMembersInjector implements MembersInjector<WorkoutListFragmentClub> {
  private final MembersInjector<WorkoutListFragment> fragmentInjector;
  private final Provider<WorkoutListAdapter> adapterProvider;
  private final Provider<ClubWorkoutListPresenter> presenterProvider;
  private final Provider<EventLogger> eventPublisherProvider;

  public WorkoutListFragmentClubMembersInjector(MembersInjector<WorkoutListFragment> fragmentInjector, Provider<WorkoutListAdapter> adapterProvider, Provider<ClubWorkoutListPresenter> presenterProvider, Provider<EventLogger> eventPublisherProvider) {
    // Asserts only fire with assertions enabled; otherwise a null dependency fails later, when
    // injectMembers calls it.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventPublisherProvider != null;
    this.eventPublisherProvider = eventPublisherProvider;
  }

  @Override
  public void injectMembers(WorkoutListFragmentClub instance) {
    // Rejects null with a clear message before the base-class injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injector runs first, so inherited fields are in place before the subclass
    // fields are assigned.
    fragmentInjector.injectMembers(instance);
    // If this provider is backed by WorkoutListAdapterFactory, the adapter arrives with its own
    // accountType and colorFilterFactory already injected.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.eventPublisher = eventPublisherProvider.get();
  }

  public static MembersInjector<WorkoutListFragmentClub> create(MembersInjector<WorkoutListFragment> fragmentInjector, Provider<WorkoutListAdapter> adapterProvider, Provider<ClubWorkoutListPresenter> presenterProvider, Provider<EventLogger> eventPublisherProvider) {
    return new WorkoutListFragmentClubMembersInjector(fragmentInjector, adapterProvider, presenterProvider, eventPublisherProvider);
  }
}
