package velrato.android.common.structure.domain.db.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivityInstanceQueryFactory implements Factory<ActivityInstanceQuery> {
  private final MembersInjector<ActivityInstanceQuery> provider;

  public ActivityInstanceQueryFactory(MembersInjector<ActivityInstanceQuery> provider) {  
    // A null provider is caught here only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ActivityInstanceQuery get() {  
    return createQuery();
  }

  public ActivityInstanceQuery createQuery() {
    // Builds a new query object on every call, and provider.injectMembers runs on it before it is returned.
    final ActivityInstanceQuery instance = new ActivityInstanceQuery();
    provider.injectMembers(instance);
    return instance;
  }

  public static Factory<ActivityInstanceQuery> create(MembersInjector<ActivityInstanceQuery> provider) {
      return new ActivityInstanceQueryFactory(provider);
  }
}
