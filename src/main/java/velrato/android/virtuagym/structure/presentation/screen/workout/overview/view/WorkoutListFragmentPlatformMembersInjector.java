/*
 * Injects a WorkoutListFragmentPlatform in two stages. The WorkoutListFragment injector first
 * handles inherited fields. Then the adapter, platform presenter and event logger are each fetched
 * once from their providers and written in that order. The fragment's onCreate reads
 * eventPublisher right after injection, so that field must be filled by the time injectMembers
 * returns.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.view;

import dagger.MembersInjector;

import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.PlatformWorkoutListPresenter;

import javax.inject.Provider;

public final class WorkoutListFragmentPlatformMembersInjector implements MembersInjector<WorkoutListFragmentPlatform> {
  private final MembersInjector<WorkoutListFragment> fragmentInjector;
  private final Provider<WorkoutListAdapter> adapterProvider;
  private final Provider<PlatformWorkoutListPresenter> platformPresenterProvider;
  private final Provider<EventLogger> eventPublisherProvider;

  public WorkoutListFragmentPlatformMembersInjector(MembersInjector<WorkoutListFragment> fragmentInjector, Provider<WorkoutListAdapter> adapterProvider, Provider<PlatformWorkoutListPresenter> platformPresenterProvider, Provider<EventLogger> eventPublisherProvider) {
    // Asserts only fire with assertions enabled; otherwise a null dependency fails later, when
    // injectMembers calls it.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert platformPresenterProvider != null;
    this.platformPresenterProvider = platformPresenterProvider;
    assert eventPublisherProvider != null;
    this.eventPublisherProvider = eventPublisherProvider;
  }

  @Override
  public void injectMembers(WorkoutListFragmentPlatform instance) {
    // Rejects null with a clear message before the base-class injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields come first, so the subclass assignments below act on an instance whose base
    // members are set.
    fragmentInjector.injectMembers(instance);
    // Provider.get runs per injection, so whether fragments share one adapter or presenter depends
    // on how each provider is scoped.
    instance.adapter = adapterProvider.get();
    instance.platformPresenter = platformPresenterProvider.get();
    instance.eventPublisher = eventPublisherProvider.get();
  }

  public static MembersInjector<WorkoutListFragmentPlatform> create(MembersInjector<WorkoutListFragment> fragmentInjector, Provider<WorkoutListAdapter> adapterProvider, Provider<PlatformWorkoutListPresenter> platformPresenterProvider, Provider<EventLogger> eventPublisherProvider) {
    return new WorkoutListFragmentPlatformMembersInjector(fragmentInjector, adapterProvider, platformPresenterProvider, eventPublisherProvider);
  }
}
