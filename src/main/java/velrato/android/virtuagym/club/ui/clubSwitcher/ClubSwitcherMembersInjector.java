/*
 * Fills ClubSwitcher's four injected fields. The constructor keeps the injector for BaseFragment
 * and one provider per field. injectMembers lets the parent injector fill the inherited members
 * first, then asks each provider for a value, so whether instances are new or shared depends on
 * the providers. create is a static factory that builds the same object.
 */
package velrato.android.virtuagym.club.ui.clubSwitcher;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.club.ClubLoader;
import velrato.android.common.structure.domain.model.club.ClubMapper;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

public final class ClubSwitcherMembersInjector implements MembersInjector<ClubSwitcher> {
  private final MembersInjector<BaseFragment> parentInjector;
  private final Provider<ClubMapper> clubStoreProvider;
  private final Provider<ClubQuery> clubQueryProvider;
  private final Provider<EventLogger> eventLoggerProvider;
  private final Provider<ClubLoader> clubRepositoryProvider;

  public ClubSwitcherMembersInjector(MembersInjector<BaseFragment> parentInjector, Provider<ClubMapper> clubStoreProvider, Provider<ClubQuery> clubQueryProvider, Provider<EventLogger> eventLoggerProvider, Provider<ClubLoader> clubRepositoryProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert clubStoreProvider != null;
    this.clubStoreProvider = clubStoreProvider;
    assert clubQueryProvider != null;
    this.clubQueryProvider = clubQueryProvider;
    assert eventLoggerProvider != null;
    this.eventLoggerProvider = eventLoggerProvider;
    assert clubRepositoryProvider != null;
    this.clubRepositoryProvider = clubRepositoryProvider;
  }

  @Override
  public void injectMembers(ClubSwitcher instance) {  
    // A null target fails at once with a NullPointerException. The asserts in the constructor only
    // run when assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.clubStore = clubStoreProvider.get();
    instance.clubQuery = clubQueryProvider.get();
    instance.eventLogger = eventLoggerProvider.get();
    instance.clubRepository = clubRepositoryProvider.get();
  }

  public static MembersInjector<ClubSwitcher> create(MembersInjector<BaseFragment> parentInjector, Provider<ClubMapper> clubStoreProvider, Provider<ClubQuery> clubQueryProvider, Provider<EventLogger> eventLoggerProvider, Provider<ClubLoader> clubRepositoryProvider) {  
  return new ClubSwitcherMembersInjector(parentInjector, clubStoreProvider, clubQueryProvider, eventLoggerProvider, clubRepositoryProvider);
  }
}
