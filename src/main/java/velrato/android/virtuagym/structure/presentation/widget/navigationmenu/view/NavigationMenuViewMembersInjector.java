package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view;

import android.widget.RelativeLayout;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.club.ClubLoader;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model.MenuItemsLoader;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.presenter.NavigationMenuPresenter;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

import javax.inject.Provider;

/**
 * Fills NavigationMenuView's fields from providers. Each provider goes to a field by the type it
 * supplies, not by its own name; for example, presenterProvider supplies the MenuItemsLoader
 * stored in interactor.
 */
public final class NavigationMenuViewMembersInjector implements MembersInjector<NavigationMenuView>  {
  private final MembersInjector<RelativeLayout> relativeLayoutInjector;
  private final Provider<NavigationMenuAdapter> adapterProvider;
  private final Provider<MenuItemsLoader> presenterProvider;
  private final Provider<ClubQuery> navigatorProvider;
  private final Provider<PrimaryColor> preferencesProvider;
  private final Provider<NavigationMenuPresenter> clubSettingsProvider;
  private final Provider<ClubSwitchAdapter> activityNavigatorProvider;
  private final Provider<EventLogger> menuStateProvider;
  private final Provider<SyncEventBus> clubRepositoryProvider;
  private final Provider<ClubLoader> syncManagerProvider;
  private final Provider<GlideImageLoader> imageLoaderProvider;

  public NavigationMenuViewMembersInjector(MembersInjector<RelativeLayout> relativeLayoutInjector,
      Provider<NavigationMenuAdapter> adapterProvider,
      Provider<MenuItemsLoader> presenterProvider, Provider<ClubQuery> navigatorProvider,
      Provider<PrimaryColor> preferencesProvider,
      Provider<NavigationMenuPresenter> clubSettingsProvider,
      Provider<ClubSwitchAdapter> activityNavigatorProvider,
      Provider<EventLogger> menuStateProvider, Provider<SyncEventBus> clubRepositoryProvider,
      Provider<ClubLoader> syncManagerProvider, Provider<GlideImageLoader> imageLoaderProvider) {
    // These checks run only when the JVM enables assertions. Otherwise a null provider is stored
    // and fails later, inside injectMembers.
    assert relativeLayoutInjector != null;
    this.relativeLayoutInjector = relativeLayoutInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert clubSettingsProvider != null;
    this.clubSettingsProvider = clubSettingsProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;
    assert menuStateProvider != null;
    this.menuStateProvider = menuStateProvider;
    assert clubRepositoryProvider != null;
    this.clubRepositoryProvider = clubRepositoryProvider;
    assert syncManagerProvider != null;
    this.syncManagerProvider = syncManagerProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(NavigationMenuView instance) {
    // Failing here gives a clear message instead of an error inside the RelativeLayout injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before any of the view's own fields are assigned.
    relativeLayoutInjector.injectMembers(instance);
    // Each provider's get() runs on every injection, so calling injectMembers again replaces all
    // ten fields.
    instance.menuAdapter = adapterProvider.get();
    instance.interactor = presenterProvider.get();
    instance.userProvider = navigatorProvider.get();
    instance.configProvider = preferencesProvider.get();
    instance.presenter = clubSettingsProvider.get();
    instance.clubSwitchAdapter = activityNavigatorProvider.get();
    instance.eventTracker = menuStateProvider.get();
    instance.syncHandler = clubRepositoryProvider.get();
    instance.clubRepository = syncManagerProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Forwards the arguments to the constructor in the same order.
   */
  public static MembersInjector<NavigationMenuView> create(
      MembersInjector<RelativeLayout> relativeLayoutInjector,
      Provider<NavigationMenuAdapter> adapterProvider,
      Provider<MenuItemsLoader> presenterProvider, Provider<ClubQuery> navigatorProvider,
      Provider<PrimaryColor> preferencesProvider,
      Provider<NavigationMenuPresenter> clubSettingsProvider,
      Provider<ClubSwitchAdapter> activityNavigatorProvider,
      Provider<EventLogger> menuStateProvider, Provider<SyncEventBus> clubRepositoryProvider,
      Provider<ClubLoader> syncManagerProvider, Provider<GlideImageLoader> imageLoaderProvider) {
    return new NavigationMenuViewMembersInjector(relativeLayoutInjector, adapterProvider,
        presenterProvider, navigatorProvider, preferencesProvider, clubSettingsProvider,
        activityNavigatorProvider, menuStateProvider, clubRepositoryProvider, syncManagerProvider,
        imageLoaderProvider);
  }
}
