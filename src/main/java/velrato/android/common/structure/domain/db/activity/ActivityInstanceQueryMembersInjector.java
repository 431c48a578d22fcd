package velrato.android.common.structure.domain.db.activity;

import velrato.android.common.structure.data.db.DatabaseListQuery;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;

/**
 * Sets converter on ActivityInstanceQuery after the superclass side has been handled through
 * databaseProvider.
 */
public final class ActivityInstanceQueryMembersInjector implements b.a_2<ActivityInstanceQuery> {
  private final b.a_2<DatabaseListQuery> databaseProvider;
  private final c.a.a_2<ActivityMapper> converterProvider;

  public ActivityInstanceQueryMembersInjector(b.a_2<DatabaseListQuery> databaseProvider, c.a.a_2<ActivityMapper> converterProvider) {  
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
  }

  @Override
  public void a(ActivityInstanceQuery instance) {  
    // Rejects null before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass side runs before converter is assigned.
    databaseProvider.a(instance);
    instance.converter = converterProvider.a();
  }

  public static b.a_2<ActivityInstanceQuery> create(b.a_2<DatabaseListQuery> databaseProvider, c.a.a_2<ActivityMapper> converterProvider) {
      return new ActivityInstanceQueryMembersInjector(databaseProvider, converterProvider);
  }
}
