/*
 * Holds eight Providers, one for each injected AccessPresenter field, and copies their values into
 * a presenter when injectMembers runs. The presenter's fields are package-private, so this class
 * must share the presenter's package to write them. The constructor, create and injectMembers all
 * use the same provider order. Every parameter type differs, so swapped arguments fail to compile
 * instead of miswiring a field.
 */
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
 * on every injection.
 */
public final class AccessPresenterMembersInjector implements MembersInjector<AccessPresenter> {
  /**
   * Each provider is named after its target field plus "Provider"; for example,
   * stringProviderProvider fills stringProvider with a ResourceProvider and dataSourceProvider
   * fills dataSource with an AccountRepository.
   */
  private final Provider<AccessLoginInteractor> accessInteractorProvider;
  private final Provider<AccessTransition> viewNavigatorProvider;
  private final Provider<AccentColor> accentColorProvider;
  private final Provider<ResourceProvider> stringProviderProvider;
  private final Provider<SyncEventBus> syncEventBusProvider;
  private final Provider<EventLogger> eventLoggerProvider;
  private final Provider<ProfilePreferences> profilePreferencesProvider;
  private final Provider<AccountRepository> dataSourceProvider;

  public AccessPresenterMembersInjector(
      Provider<AccessLoginInteractor> accessInteractorProvider,
      Provider<AccessTransition> viewNavigatorProvider,
      Provider<AccentColor> accentColorProvider,
      Provider<ResourceProvider> stringProviderProvider,
      Provider<SyncEventBus> syncEventBusProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<AccountRepository> dataSourceProvider) {
    // These asserts run only with assertions enabled; with them off, a null provider fails only
    // when injectMembers calls get() on it.
    assert accessInteractorProvider != null;
    this.accessInteractorProvider = accessInteractorProvider;
    assert viewNavigatorProvider != null;
    this.viewNavigatorProvider = viewNavigatorProvider;
    assert accentColorProvider != null;
    this.accentColorProvider = accentColorProvider;
    assert stringProviderProvider != null;
    this.stringProviderProvider = stringProviderProvider;
    assert syncEventBusProvider != null;
    this.syncEventBusProvider = syncEventBusProvider;
    assert eventLoggerProvider != null;
    this.eventLoggerProvider = eventLoggerProvider;
    assert profilePreferencesProvider != null;
    this.profilePreferencesProvider = profilePreferencesProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override public void injectMembers(AccessPresenter instance) {
    // A null presenter is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether two presenters receive the same objects depends on each provider's scoping, since
    // each is asked anew here.
    instance.accessInteractor = accessInteractorProvider.get();
    instance.viewNavigator = viewNavigatorProvider.get();
    instance.accentColor = accentColorProvider.get();
    instance.stringProvider = stringProviderProvider.get();
    instance.syncEventBus = syncEventBusProvider.get();
    instance.eventLogger = eventLoggerProvider.get();
    instance.profilePreferences = profilePreferencesProvider.get();
    instance.dataSource = dataSourceProvider.get();
  }

  /**
   * Static entry point equivalent to the constructor; each call returns a new injector.
   */
  public static MembersInjector<AccessPresenter> create(
      Provider<AccessLoginInteractor> accessInteractorProvider,
      Provider<AccessTransition> viewNavigatorProvider,
      Provider<AccentColor> accentColorProvider,
      Provider<ResourceProvider> stringProviderProvider,
      Provider<SyncEventBus> syncEventBusProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<AccountRepository> dataSourceProvider) {
    return new AccessPresenterMembersInjector(accessInteractorProvider, viewNavigatorProvider, accentColorProvider, stringProviderProvider, syncEventBusProvider, eventLoggerProvider, profilePreferencesProvider, dataSourceProvider);
  }
}
