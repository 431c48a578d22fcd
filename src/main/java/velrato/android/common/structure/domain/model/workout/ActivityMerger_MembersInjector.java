/*
 * Sets the repository field of an ActivityMerger from a Provider of ActivityInstanceQuery, which
 * merge needs to load earlier sessions. A null target is rejected with NullPointerException.
 */
package velrato.android.common.structure.domain.model.workout;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;

public final class ActivityMerger_MembersInjector
    implements MembersInjector<ActivityMerger> {
  private final Provider<ActivityInstanceQuery> repositoryProvider;
  
  public ActivityMerger_MembersInjector(Provider<ActivityInstanceQuery> repositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(ActivityMerger instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once for every injected instance.
    instance.repository = repositoryProvider.get();
  }

  public static MembersInjector<ActivityMerger> create(Provider<ActivityInstanceQuery> repositoryProvider) {    return new ActivityMerger_MembersInjector(repositoryProvider);
  }
}
