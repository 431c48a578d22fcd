package velrato.android.common.structure.domain.plan;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;

/**
 * Sets the database and activityMapper fields that PlanDefinitionDbWriter uses directly. Both must
 * be set before any update runs.
 */
public final class PlanDefinitionDbWriterMembersInjector implements b.a_2<PlanDefinitionDbWriter> {
  private final b.a_2<SelectionHelper> parentInjector;

  private final c.a.a_2<SQLiteDatabase> databaseProvider;

  private final c.a.a_2<ActivityMapper> activityMapperProvider;

  public PlanDefinitionDbWriterMembersInjector(b.a_2<SelectionHelper> parentInjector, c.a.a_2<SQLiteDatabase> databaseProvider, c.a.a_2<ActivityMapper> activityMapperProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert activityMapperProvider != null;
    this.activityMapperProvider = activityMapperProvider;
  }

  @Override
  public void a(PlanDefinitionDbWriter instance) {  
    // A null instance fails at once with a NullPointerException instead of failing on the field
    // writes.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The SelectionHelper part is handled first, then this class's own two fields.
    parentInjector.a(instance);
    instance.database = databaseProvider.a();
    instance.activityMapper = activityMapperProvider.a();
  }

  public static b.a_2<PlanDefinitionDbWriter> create(b.a_2<SelectionHelper> parentInjector, c.a.a_2<SQLiteDatabase> databaseProvider, c.a.a_2<ActivityMapper> activityMapperProvider) {  
    return new PlanDefinitionDbWriterMembersInjector(parentInjector, databaseProvider, activityMapperProvider);
  }
}
