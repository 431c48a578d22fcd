/*
 * Populates the five package-visible dependency fields of AchievementPresenter, each from its own
 * provider, when a factory calls injectMembers. The constructor and the static create method take
 * the providers in the same order: repository, sync bus, publisher, accent color, sync starter.
 */
package velrato.android.common.structure.presentation.screen.achievement.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.presentation.screen.achievement.AchievementPublisher;
import velrato.android.common.structure.presentation.screen.achievement.model.AchievementRepository;

public final class AchievementPresenterInjector implements MembersInjector<AchievementPresenter> {
  private final Provider<AchievementRepository> repositoryProvider;

  private final Provider<SyncEventBus> syncEventBusProvider;

  private final Provider<AchievementPublisher> publisherProvider;

  private final Provider<AccentColor> accentColorProvider;

  private final Provider<SyncStarter> syncHandlerProvider;

  /**
   * Each assert checks its argument only when assertions are enabled; without them a null provider
   * is stored and fails later in injectMembers.
   */
  public AchievementPresenterInjector(Provider<AchievementRepository> repositoryProvider, Provider<SyncEventBus> syncEventBusProvider, Provider<AchievementPublisher> publisherProvider, Provider<AccentColor> accentColorProvider, Provider<SyncStarter> syncHandlerProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert syncEventBusProvider != null;
    this.syncEventBusProvider = syncEventBusProvider;
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
    assert accentColorProvider != null;
    this.accentColorProvider = accentColorProvider;
    assert syncHandlerProvider != null;
    this.syncHandlerProvider = syncHandlerProvider;
  }

  @Override
  public void injectMembers(AchievementPresenter instance) {
    // Rejected up front so no provider is queried for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one by one; if a provider throws, the fields before it stay set and the rest
    // stay null.
    instance.repository = repositoryProvider.get();
    instance.syncEventBus = syncEventBusProvider.get();
    // The publisher's subject is static, so even a fresh publisher here receives clicks published
    // from the view holders.
    instance.publisher = publisherProvider.get();
    instance.accentColor = accentColorProvider.get();
    instance.syncHandler = syncHandlerProvider.get();
  }

  public static MembersInjector<AchievementPresenter> create(Provider<AchievementRepository> repositoryProvider, Provider<SyncEventBus> syncEventBusProvider, Provider<AchievementPublisher> publisherProvider, Provider<AccentColor> accentColorProvider, Provider<SyncStarter> syncHandlerProvider) {
    return new AchievementPresenterInjector(repositoryProvider, syncEventBusProvider, publisherProvider, accentColorProvider, syncHandlerProvider);
  }
}
