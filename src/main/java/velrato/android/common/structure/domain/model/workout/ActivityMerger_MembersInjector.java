package velrato.android.common.structure.domain.model.workout;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;

public final class ActivityMerger_MembersInjector
    implements MembersInjector<ActivityMerger> {
  private final Provider<ActivityInstanceQuery> provider;
  
  public ActivityMerger_MembersInjector(Provider<ActivityInstanceQuery> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(ActivityMerger instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = provider.get();
  }

  public static MembersInjector<ActivityMerger> create(Provider<ActivityInstanceQuery> provider) {    return new ActivityMerger_MembersInjector(provider);
  }
}
