package velrato.android.common.structure.domain.db.activity;

import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;

/**
 * Sets converter, definitionStore and validator on ActivityInstanceStore. updateEnergy depends on
 * all three.
 */
public final class ActivityInstanceStoreMembersInjector implements b.a_2<ActivityInstanceStore> {
  private final b.a_2<SelectionHelper> databaseProvider;
  private final c.a.a_2<ActivityMapper> converterProvider;
  private final c.a.a_2<ActivityDefinitionQuery> definitionStoreProvider;
  private final c.a.a_2<WorkoutEstimator> validatorProvider;

  public ActivityInstanceStoreMembersInjector(b.a_2<SelectionHelper> databaseProvider, c.a.a_2<ActivityMapper> converterProvider, c.a.a_2<ActivityDefinitionQuery> definitionStoreProvider, c.a.a_2<WorkoutEstimator> validatorProvider) {  
    // Null providers are caught here only when assertions are enabled.
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
    assert definitionStoreProvider != null;
    this.definitionStoreProvider = definitionStoreProvider;
    assert validatorProvider != null;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public void a(ActivityInstanceStore instance) {  
    // Rejects null before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // databaseProvider is typed for SelectionHelper, so the superclass side runs before the
    // store's own three fields are set.
    databaseProvider.a(instance);
    instance.converter = converterProvider.a();
    instance.definitionStore = definitionStoreProvider.a();
    instance.validator = validatorProvider.a();
  }

  public static b.a_2<ActivityInstanceStore> create(b.a_2<SelectionHelper> databaseProvider, c.a.a_2<ActivityMapper> converterProvider, c.a.a_2<ActivityDefinitionQuery> definitionStoreProvider, c.a.a_2<WorkoutEstimator> validatorProvider) {
      return new ActivityInstanceStoreMembersInjector(databaseProvider, converterProvider, definitionStoreProvider, validatorProvider);
  }
}
