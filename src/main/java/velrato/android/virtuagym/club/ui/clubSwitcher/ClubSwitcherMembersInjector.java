package velrato.android.virtuagym.club.ui.clubSwitcher;

import velrato.android.common.structure.domain.club.ClubLoader;
import velrato.android.common.structure.domain.model.club.ClubMapper;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.ui2.BaseFragment;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Sets ClubSwitcher's four injected fields after the BaseFragment fields.
 */
public final class ClubSwitcherMembersInjector implements b.a_2<ClubSwitcher> {
  private final b.a_2<BaseFragment> parentInjector;
  private final c.a.a_2<ClubMapper> clubStoreProvider;
  private final c.a.a_2<ClubQuery> settingsProvider;
  private final c.a.a_2<EventLogger> dispatcherProvider;
  private final c.a.a_2<ClubLoader> clubRepositoryProvider;

  public ClubSwitcherMembersInjector(b.a_2<BaseFragment> parentInjector, c.a.a_2<ClubMapper> clubStoreProvider, c.a.a_2<ClubQuery> settingsProvider, c.a.a_2<EventLogger> dispatcherProvider, c.a.a_2<ClubLoader> clubRepositoryProvider) {  
    // These asserts take effect only when assertions are enabled. Otherwise a null provider fails
    // on first use in the call to a.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert clubStoreProvider != null;
    this.clubStoreProvider = clubStoreProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
    assert clubRepositoryProvider != null;
    this.clubRepositoryProvider = clubRepositoryProvider;
  }

  @Override
  public void a(ClubSwitcher instance) {  
    // Fails fast with a clear message rather than failing inside the parent injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before this class's own, matching the field order the fragment
    // relies on in onCreate.
    parentInjector.a(instance);
    instance.clubStore = clubStoreProvider.a();
    instance.clubSettings = settingsProvider.a();
    instance.dispatcher = dispatcherProvider.a();
    instance.clubRepository = clubRepositoryProvider.a();
  }

  public static b.a_2<ClubSwitcher> create(b.a_2<BaseFragment> parentInjector, c.a.a_2<ClubMapper> clubStoreProvider, c.a.a_2<ClubQuery> settingsProvider, c.a.a_2<EventLogger> dispatcherProvider, c.a.a_2<ClubLoader> clubRepositoryProvider) {  
  return new ClubSwitcherMembersInjector(parentInjector, clubStoreProvider, settingsProvider, dispatcherProvider, clubRepositoryProvider);
  }
}
