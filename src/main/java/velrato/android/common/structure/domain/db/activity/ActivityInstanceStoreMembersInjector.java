/*
 * Wires an ActivityInstanceStore after construction. The store's implicit constructor does no
 * injection, so whoever creates it, such as ActivityInstanceStoreFactory, must run injectMembers
 * before calling any method that maps, looks up definitions or estimates calories.
 */
package velrato.android.common.structure.domain.db.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;

/**
 * Sets converter, definitionStore and workoutEstimator on ActivityInstanceStore. updateEnergy depends on
 * all three.
 */
public final class ActivityInstanceStoreMembersInjector implements MembersInjector<ActivityInstanceStore> {
  private final MembersInjector<SelectionHelper> supertypeInjector;
  private final Provider<ActivityMapper> converterProvider;
  private final Provider<ActivityDefinitionQuery> definitionStoreProvider;
  private final Provider<WorkoutEstimator> workoutEstimatorProvider;

  public ActivityInstanceStoreMembersInjector(MembersInjector<SelectionHelper> supertypeInjector, Provider<ActivityMapper> converterProvider, Provider<ActivityDefinitionQuery> definitionStoreProvider, Provider<WorkoutEstimator> workoutEstimatorProvider) {  
    // The asserts run only with assertions enabled; otherwise a null argument fails later, inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
    assert definitionStoreProvider != null;
    this.definitionStoreProvider = definitionStoreProvider;
    assert workoutEstimatorProvider != null;
    this.workoutEstimatorProvider = workoutEstimatorProvider;
  }

  @Override
  public void injectMembers(ActivityInstanceStore instance) {  
    // A null target is rejected before the supertype injector runs, so no partial injection
    // happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // supertypeInjector is typed for SelectionHelper, so the superclass side runs before the
    // store's own three fields are set.
    supertypeInjector.injectMembers(instance);
    // Each provider is queried once per injection, so the store receives whatever instance the
    // provider returns at that moment; whether instances are shared between stores depends on the
    // provider.
    instance.converter = converterProvider.get();
    // definitionStore holds an ActivityDefinitionQuery; updateEnergy calls its getById.
    instance.definitionStore = definitionStoreProvider.get();
    // The estimator is read only in updateEnergy, to compute session calories.
    instance.workoutEstimator = workoutEstimatorProvider.get();
  }

  public static MembersInjector<ActivityInstanceStore> create(MembersInjector<SelectionHelper> supertypeInjector, Provider<ActivityMapper> converterProvider, Provider<ActivityDefinitionQuery> definitionStoreProvider, Provider<WorkoutEstimator> workoutEstimatorProvider) {
      return new ActivityInstanceStoreMembersInjector(supertypeInjector, converterProvider, definitionStoreProvider, workoutEstimatorProvider);
  }
}
