/*
 * A Dagger members injector that sets the package-visible dependency fields of a
 * NavigationMenuView. The constructor stores one injector for the RelativeLayout superclass plus
 * ten providers. injectMembers first delegates to the superclass injector and then takes one value
 * from each provider into the matching field. The static create method builds the injector from
 * the same arguments, in the same order.
 */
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
 * Fills NavigationMenuView's fields from providers.
 */
public final class NavigationMenuViewMembersInjector implements MembersInjector<NavigationMenuView>  {
  /**
   * This runs injection for the inherited RelativeLayout part of the view before any of the
   * NavigationMenuView fields are set.
   */
  private final MembersInjector<RelativeLayout> relativeLayoutInjector;
  /**
   * Each provider's get is called once per injectMembers call. Whether that gives a fresh object
   * or a shared one depends on how the provider was bound.
   */
  private final Provider<NavigationMenuAdapter> adapterProvider;
  private final Provider<MenuItemsLoader> interactorProvider;
  private final Provider<ClubQuery> clubQueryProvider;
  private final Provider<PrimaryColor> primaryColorProvider;
  private final Provider<NavigationMenuPresenter> presenterProvider;
  private final Provider<ClubSwitchAdapter> clubSwitchAdapterProvider;
  private final Provider<EventLogger> eventTrackerProvider;
  private final Provider<SyncEventBus> syncHandlerProvider;
  private final Provider<ClubLoader> clubRepositoryProvider;
  private final Provider<GlideImageLoader> imageLoaderProvider;

  /**
   * Each argument is checked with assert, which only runs when Java assertions are enabled. With
   * them off, a null provider is stored anyway and then fails with a NullPointerException inside
   * injectMembers.
   */
  public NavigationMenuViewMembersInjector(MembersInjector<RelativeLayout> relativeLayoutInjector,
      Provider<NavigationMenuAdapter> adapterProvider,
      Provider<MenuItemsLoader> interactorProvider, Provider<ClubQuery> clubQueryProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<NavigationMenuPresenter> presenterProvider,
      Provider<ClubSwitchAdapter> clubSwitchAdapterProvider,
      Provider<EventLogger> eventTrackerProvider, Provider<SyncEventBus> syncHandlerProvider,
      Provider<ClubLoader> clubRepositoryProvider, Provider<GlideImageLoader> imageLoaderProvider) {
    assert relativeLayoutInjector != null;
    this.relativeLayoutInjector = relativeLayoutInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert clubQueryProvider != null;
    this.clubQueryProvider = clubQueryProvider;
    assert primaryColorProvider != null;
    this.primaryColorProvider = primaryColorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert clubSwitchAdapterProvider != null;
    this.clubSwitchAdapterProvider = clubSwitchAdapterProvider;
    assert eventTrackerProvider != null;
    this.eventTrackerProvider = eventTrackerProvider;
    assert syncHandlerProvider != null;
    this.syncHandlerProvider = syncHandlerProvider;
    assert clubRepositoryProvider != null;
    this.clubRepositoryProvider = clubRepositoryProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(NavigationMenuView instance) {
    // A null view is rejected before any injector or provider runs, so no dependency is requested
    // for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector goes first, so inherited members are in place before the subclass
    // fields are filled.
    relativeLayoutInjector.injectMembers(instance);
    // Fields are assigned one at a time in declaration order. If a provider throws, the fields
    // after it stay unset while the earlier ones are already filled.
    instance.menuAdapter = adapterProvider.get();
    instance.interactor = interactorProvider.get();
    instance.clubQuery = clubQueryProvider.get();
    instance.primaryColor = primaryColorProvider.get();
    instance.presenter = presenterProvider.get();
    instance.clubSwitchAdapter = clubSwitchAdapterProvider.get();
    instance.eventTracker = eventTrackerProvider.get();
    instance.syncHandler = syncHandlerProvider.get();
    instance.clubRepository = clubRepositoryProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * A static factory with the same parameter order as the constructor. It returns the interface
   * type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<NavigationMenuView> create(
      MembersInjector<RelativeLayout> relativeLayoutInjector,
      Provider<NavigationMenuAdapter> adapterProvider,
      Provider<MenuItemsLoader> interactorProvider, Provider<ClubQuery> clubQueryProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<NavigationMenuPresenter> presenterProvider,
      Provider<ClubSwitchAdapter> clubSwitchAdapterProvider,
      Provider<EventLogger> eventTrackerProvider, Provider<SyncEventBus> syncHandlerProvider,
      Provider<ClubLoader> clubRepositoryProvider, Provider<GlideImageLoader> imageLoaderProvider) {
    return new NavigationMenuViewMembersInjector(relativeLayoutInjector, adapterProvider,
        interactorProvider, clubQueryProvider, primaryColorProvider, presenterProvider,
        clubSwitchAdapterProvider, eventTrackerProvider, syncHandlerProvider, clubRepositoryProvider,
        imageLoaderProvider);
  }
}
