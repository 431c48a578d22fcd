/*
 * Fills the package-visible dependency fields of a WorkoutPlayerPresenter from seven javax.inject
 * providers. The providers are passed in once, through the constructor or the static create
 * method, and kept. Each injectMembers call then asks every provider for a value and assigns it to
 * the matching field. Because get is called on each injection, whether presenters share a
 * repository or loader depends on how each provider is bound.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.model.workout.ActivityMerger;
import velrato.android.common.structure.domain.model.workout.WorkoutLoader;
import velrato.android.common.structure.domain.model.workout.WorkoutSaver;

import javax.inject.Provider;

public final class WorkoutPlayerPresenterMembersInjector implements MembersInjector<WorkoutPlayerPresenter> {
  /**
   * Each provider feeds the presenter field whose name is the provider's name without the Provider
   * suffix.
   */
  private final Provider<ActivityInstanceQuery> workoutRepositoryProvider;

  private final Provider<ActivityDefinitionQuery> sessionRepositoryProvider;

  private final Provider<ProfilePreferences> profileStoreProvider;

  private final Provider<ActivityInstanceStore> historyRepositoryProvider;

  private final Provider<WorkoutSaver> workoutSaverProvider;

  private final Provider<ActivityMerger> activityMergerProvider;

  private final Provider<WorkoutLoader> workoutLoaderProvider;

  /**
   * The asserts reject null providers only when assertions are enabled; otherwise a null shows up
   * later as a NullPointerException in injectMembers.
   */
  public WorkoutPlayerPresenterMembersInjector(Provider<ActivityInstanceQuery> workoutRepositoryProvider, Provider<ActivityDefinitionQuery> sessionRepositoryProvider, Provider<ProfilePreferences> profileStoreProvider, Provider<ActivityInstanceStore> historyRepositoryProvider, Provider<WorkoutSaver> workoutSaverProvider, Provider<ActivityMerger> activityMergerProvider, Provider<WorkoutLoader> workoutLoaderProvider) {
    assert workoutRepositoryProvider != null;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    assert sessionRepositoryProvider != null;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    assert profileStoreProvider != null;
    this.profileStoreProvider = profileStoreProvider;
    assert historyRepositoryProvider != null;
    this.historyRepositoryProvider = historyRepositoryProvider;
    assert workoutSaverProvider != null;
    this.workoutSaverProvider = workoutSaverProvider;
    assert activityMergerProvider != null;
    this.activityMergerProvider = activityMergerProvider;
    assert workoutLoaderProvider != null;
    this.workoutLoaderProvider = workoutLoaderProvider;
  }

  @Override
  public void injectMembers(WorkoutPlayerPresenter instance) {
    // A null target is rejected with an explicit message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if a provider throws, the fields after it keep
    // their previous values.
    instance.workoutRepository = workoutRepositoryProvider.get();
    instance.sessionRepository = sessionRepositoryProvider.get();
    instance.profileStore = profileStoreProvider.get();
    instance.historyRepository = historyRepositoryProvider.get();
    instance.workoutSaver = workoutSaverProvider.get();
    instance.activityMerger = activityMergerProvider.get();
    instance.workoutLoader = workoutLoaderProvider.get();
  }

  /**
   * Only forwards the seven providers, in the same order, to the constructor.
   */
  public static MembersInjector<WorkoutPlayerPresenter> create(Provider<ActivityInstanceQuery> workoutRepositoryProvider, Provider<ActivityDefinitionQuery> sessionRepositoryProvider, Provider<ProfilePreferences> profileStoreProvider, Provider<ActivityInstanceStore> historyRepositoryProvider, Provider<WorkoutSaver> workoutSaverProvider, Provider<ActivityMerger> activityMergerProvider, Provider<WorkoutLoader> workoutLoaderProvider) {
    return new WorkoutPlayerPresenterMembersInjector(workoutRepositoryProvider, sessionRepositoryProvider, profileStoreProvider, historyRepositoryProvider, workoutSaverProvider, activityMergerProvider, workoutLoaderProvider);
  }
}
