package velrato.android.common.structure.domain.db.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivityInstanceQueryFactory implements Factory<ActivityInstanceQuery> {
  private final MembersInjector<ActivityInstanceQuery> membersInjector;

  public ActivityInstanceQueryFactory(MembersInjector<ActivityInstanceQuery> membersInjector) {  
    // A null membersInjector is caught here only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ActivityInstanceQuery get() {  
    return createQuery();
  }

  public ActivityInstanceQuery createQuery() {
    // Builds a new query object on every call, and membersInjector.injectMembers runs on it before it is returned.
    final ActivityInstanceQuery instance = new ActivityInstanceQuery();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ActivityInstanceQuery> create(MembersInjector<ActivityInstanceQuery> membersInjector) {
      return new ActivityInstanceQueryFactory(membersInjector);
  }
}
