/*
 * Dagger members injector for PlanDefinitionDbWriter: it runs the SelectionHelper injector for the
 * base class and then fills the writer's database and activityMapper fields from their providers,
 * so all three are set after one injectMembers call.
 */
package velrato.android.common.structure.domain.plan;

import android.database.sqlite.SQLiteDatabase;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;

public final class PlanDefinitionDbWriterMembersInjector implements MembersInjector<PlanDefinitionDbWriter> {
  private final MembersInjector<SelectionHelper> parentInjector;

  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<ActivityMapper> activityMapperProvider;

  /**
   * The null checks are asserts and only run when Java assertions are enabled.
   */
  public PlanDefinitionDbWriterMembersInjector(MembersInjector<SelectionHelper> parentInjector, Provider<SQLiteDatabase> databaseProvider, Provider<ActivityMapper> activityMapperProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert activityMapperProvider != null;
    this.activityMapperProvider = activityMapperProvider;
  }

  @Override
  public void injectMembers(PlanDefinitionDbWriter instance) {  
    // A null target is rejected with an explicit NullPointerException before any provider is
    // asked.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class members are injected first, then the two writer fields.
    parentInjector.injectMembers(instance);
    instance.database = databaseProvider.get();
    // activityMapper is needed by ActivityPlanUpdater to turn actinst cursor rows into
    // ActivityInstance objects.
    instance.activityMapper = activityMapperProvider.get();
  }

  /**
   * Each call builds a new injector around the given base injector and providers.
   */
  public static MembersInjector<PlanDefinitionDbWriter> create(MembersInjector<SelectionHelper> parentInjector, Provider<SQLiteDatabase> databaseProvider, Provider<ActivityMapper> activityMapperProvider) {  
    return new PlanDefinitionDbWriterMembersInjector(parentInjector, databaseProvider, activityMapperProvider);
  }
}
