package velrato.android.common.structure.domain.db.activity;

public final class ActivityInstanceQueryFactory implements b.a.a_2 {
  private final b.a_2<ActivityInstanceQuery> provider;

  public ActivityInstanceQueryFactory(b.a_2<ActivityInstanceQuery> provider) {  
    // A null provider is caught here only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Object a() {  
    return createQuery();
  }

  public ActivityInstanceQuery createQuery() {
    // Builds a new query object on every call, and provider.a runs on it before it is returned.
    final ActivityInstanceQuery instance = new ActivityInstanceQuery();
    provider.a(instance);
    return instance;
  }

  public static b.a.a_2<ActivityInstanceQuery> create(b.a_2<ActivityInstanceQuery> provider) {
      return new ActivityInstanceQueryFactory(provider);
  }
}
