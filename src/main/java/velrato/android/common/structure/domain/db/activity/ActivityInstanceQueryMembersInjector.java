package velrato.android.common.structure.domain.db.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.db.DatabaseListQuery;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;

/**
 * Sets converter on ActivityInstanceQuery after the superclass side has been handled through
 * supertypeInjector.
 */
public final class ActivityInstanceQueryMembersInjector implements MembersInjector<ActivityInstanceQuery> {
  private final MembersInjector<DatabaseListQuery> supertypeInjector;
  private final Provider<ActivityMapper> converterProvider;

  public ActivityInstanceQueryMembersInjector(MembersInjector<DatabaseListQuery> supertypeInjector, Provider<ActivityMapper> converterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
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
    supertypeInjector.injectMembers(instance);
    instance.converter = converterProvider.get();
  }

  public static MembersInjector<ActivityInstanceQuery> create(MembersInjector<DatabaseListQuery> supertypeInjector, Provider<ActivityMapper> converterProvider) {
      return new ActivityInstanceQueryMembersInjector(supertypeInjector, converterProvider);
  }
}
