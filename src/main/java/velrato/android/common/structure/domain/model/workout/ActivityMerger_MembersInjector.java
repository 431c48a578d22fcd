package velrato.android.common.structure.domain.model.workout;

import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;

public final class ActivityMerger_MembersInjector
    implements b.a_2<ActivityMerger> {
  private final c.a.a_2<ActivityInstanceQuery> provider;
  
  public ActivityMerger_MembersInjector(c.a.a_2<ActivityInstanceQuery> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void a(ActivityMerger instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = provider.a();
  }

  public static b.a_2<ActivityMerger> create(c.a.a_2<ActivityInstanceQuery> provider) {    return new ActivityMerger_MembersInjector(provider);
  }
}
