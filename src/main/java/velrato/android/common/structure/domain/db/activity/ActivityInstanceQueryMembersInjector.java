package velrato.android.common.structure.domain.db.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.db.DatabaseListQuery;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;

/**
 * Sets converter on ActivityInstanceQuery after the superclass side has been handled through
 * databaseProvider.
 */
public final class ActivityInstanceQueryMembersInjector implements MembersInjector<ActivityInstanceQuery> {
  private final MembersInjector<DatabaseListQuery> databaseProvider;
  private final Provider<ActivityMapper> converterProvider;

  public ActivityInstanceQueryMembersInjector(MembersInjector<DatabaseListQuery> databaseProvider, Provider<ActivityMapper> converterProvider) {  
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
  }

  @Override
  public void injectMembers(ActivityInstanceQuery instance) {  
    // Rejects null before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass side runs before converter is assigned.
    databaseProvider.injectMembers(instance);
    instance.converter = converterProvider.get();
  }

  public static MembersInjector<ActivityInstanceQuery> create(MembersInjector<DatabaseListQuery> databaseProvider, Provider<ActivityMapper> converterProvider) {
      return new ActivityInstanceQueryMembersInjector(databaseProvider, converterProvider);
  }
}
