package velrato.android.virtuagym.structure.presentation.screen.access.presenter;

import dagger.MembersInjector;
import velrato.android.common.structure.data.auth.AccountRepository;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.presentation.screen.access.login.AccessLoginInteractor;
import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessTransition;

import javax.inject.Provider;

/**
 * Writes the presenter's package-private fields straight from their providers, one get() per field
 * on every injection. The field names don't match the types they hold, so rewire by type, not by
 * name.
 */
public final class AccessPresenterMembersInjector implements MembersInjector<AccessPresenter> {
  private final Provider<AccessLoginInteractor> accessInteractorProvider;
  private final Provider<AccessTransition> viewNavigatorProvider;
  private final Provider<AccentColor> sessionStoreProvider;
  private final Provider<ResourceProvider> stringProviderHolder;
  private final Provider<SyncEventBus> subscriptionFactoryProvider;
  private final Provider<EventLogger> eventBusProvider;
  private final Provider<ProfilePreferences> userRepositoryProvider;
  private final Provider<AccountRepository> dataSourceProvider;

  public AccessPresenterMembersInjector(
      Provider<AccessLoginInteractor> accessInteractorProvider,
      Provider<AccessTransition> viewNavigatorProvider,
      Provider<AccentColor> sessionStoreProvider,
      Provider<ResourceProvider> stringProviderHolder,
      Provider<SyncEventBus> subscriptionFactoryProvider,
      Provider<EventLogger> eventBusProvider,
      Provider<ProfilePreferences> userRepositoryProvider,
      Provider<AccountRepository> dataSourceProvider) {
    // These asserts run only when assertions are enabled. Without them a null provider is accepted
    // here and fails with a NullPointerException in injectMembers.
    assert accessInteractorProvider != null;
    this.accessInteractorProvider = accessInteractorProvider;
    assert viewNavigatorProvider != null;
    this.viewNavigatorProvider = viewNavigatorProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert stringProviderHolder != null;
    this.stringProviderHolder = stringProviderHolder;
    assert subscriptionFactoryProvider != null;
    this.subscriptionFactoryProvider = subscriptionFactoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override public void injectMembers(AccessPresenter instance) {
    // A null target is rejected before any provider is asked, so no provider work is wasted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accessInteractor = accessInteractorProvider.get();
    instance.viewNavigator = viewNavigatorProvider.get();
    instance.sessionStore = sessionStoreProvider.get();
    // The provider called stringProviderHolder fills stringProvider, the field used for every
    // dialog title and message.
    instance.stringProvider = stringProviderHolder.get();
    instance.subscriptionFactory = subscriptionFactoryProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.dataSource = dataSourceProvider.get();
  }

  /**
   * Same as calling the constructor, for callers that want the MembersInjector interface type.
   */
  public static MembersInjector<AccessPresenter> create(
      Provider<AccessLoginInteractor> accessInteractorProvider,
      Provider<AccessTransition> viewNavigatorProvider,
      Provider<AccentColor> sessionStoreProvider,
      Provider<ResourceProvider> stringProviderHolder,
      Provider<SyncEventBus> subscriptionFactoryProvider,
      Provider<EventLogger> eventBusProvider,
      Provider<ProfilePreferences> userRepositoryProvider,
      Provider<AccountRepository> dataSourceProvider) {
    return new AccessPresenterMembersInjector(accessInteractorProvider, viewNavigatorProvider, sessionStoreProvider, stringProviderHolder, subscriptionFactoryProvider, eventBusProvider, userRepositoryProvider, dataSourceProvider);
  }
}
