/*
 * Builds two fixed graphs of providers and members injectors from values supplied by an
 * ApplicationComponent, then uses them to fill the injected members of a NavigationMenuView or an
 * AchievementWidget. A caller gets a Builder from builder(), sets the application component and
 * calls build(), and the constructor then runs initialize to wire every field in dependency order.
 * Small Factory wrappers fetch the context, account type, primary color and accent color from the
 * component each time they are asked. The context, event logger and sync bus providers feed both
 * graphs.
 */
package velrato.android.virtuagym.injection;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.ProfilePreferencesFactory;
import velrato.android.common.structure.domain.club.ClubLoader;
import velrato.android.common.structure.domain.club.ClubLoaderFactory;
import velrato.android.common.structure.domain.club.ClubLoaderMembersInjector;
import velrato.android.common.structure.domain.clubsettings.PrimaryClubPreferencesProvider;
import velrato.android.common.structure.domain.model.achievement.AchievementCursorMapper;
import velrato.android.common.structure.domain.model.achievement.AchievementProvider;
import velrato.android.common.structure.domain.model.achievement.AchievementMembersInjector;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinitionMapper;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinitionMapperFactory;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstanceMapper;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstanceMapperFactory;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.domain.model.club.ClubFeaturesFactory;
import velrato.android.common.structure.domain.model.club.ClubMapper;
import velrato.android.common.structure.domain.model.club.ClubMapperFactory;
import velrato.android.common.structure.domain.model.club.ClubMapperMembersInjector;
import velrato.android.common.structure.domain.model.club.customhomescreen.CustomHomeScreenSettingsMapper;
import velrato.android.common.structure.domain.model.club.customhomescreen.CustomHomeScreenSettingsProvider;
import velrato.android.common.structure.domain.model.club.feature.ClubFeatureMapper;
import velrato.android.common.structure.domain.model.club.feature.ClubFeatureProvider;
import velrato.android.common.structure.domain.model.userprofile.UserProfileMapper;
import velrato.android.common.structure.domain.model.userprofile.UserProfileProvider;
import velrato.android.common.structure.domain.access.achievement.AchievementListQuery;
import velrato.android.common.structure.domain.access.achievement.AchievementListQueryFactory;
import velrato.android.common.structure.domain.access.achievement.AchievementListQueryMembersInjector;
import velrato.android.common.structure.domain.access.achievement.AchievementsGetterFactory;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.club.query.ClubQueryProvider;
import velrato.android.common.structure.domain.club.query.ClubQueryMembersInjector;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureQuery;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureQueryFactory;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureQueryMembersInjector;
import velrato.android.common.structure.domain.homescreen.CustomHomeScreenQuery;
import velrato.android.common.structure.domain.homescreen.CustomHomeScreenQueryProvider;
import velrato.android.common.structure.domain.homescreen.CustomHomeScreenQueryMembersInjector;
import velrato.android.common.structure.domain.profile.ProfileLoader;
import velrato.android.common.structure.domain.profile.ProfileLoaderFactory;
import velrato.android.common.structure.domain.profile.ProfileLoaderMembersInjector;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncEventBusProvider;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.domain.sync.SyncStarterFactory;
import velrato.android.common.structure.injection.component.ApplicationComponent;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.structure.presentation.image.GlideImageLoaderFactory;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.EventLoggerFactory;
import velrato.android.virtuagym.structure.presentation.widget.achievement.AchievementWidgetBus;
import velrato.android.virtuagym.structure.presentation.widget.achievement.AchievementWidgetBusFactory;
import velrato.android.virtuagym.structure.presentation.widget.achievement.model.AchievementWidgetModel;
import velrato.android.virtuagym.structure.presentation.widget.achievement.model.AchievementWidgetModelFactory;
import velrato.android.virtuagym.structure.presentation.widget.achievement.model.AchievementWidgetModelMembersInjector;
import velrato.android.virtuagym.structure.presentation.widget.achievement.presenter.AchievementOverviewPresenter;
import velrato.android.virtuagym.structure.presentation.widget.achievement.presenter.AchievementOverviewPresenterFactory;
import velrato.android.virtuagym.structure.presentation.widget.achievement.presenter.AchievementOverviewPresenterMembersInjector;
import velrato.android.virtuagym.structure.presentation.widget.achievement.view.AchievementWidget;
import velrato.android.virtuagym.structure.presentation.widget.achievement.view.AchievementWidgetAdapter;
import velrato.android.virtuagym.structure.presentation.widget.achievement.view.AchievementWidgetAdapterFactory;
import velrato.android.virtuagym.structure.presentation.widget.achievement.view.AchievementWidgetMembersInjector;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model.MenuItemsLoader;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model.MenuItemsLoaderFactory;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model.MenuItemsLoaderInjector;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.presenter.NavigationMenuPresenter;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.presenter.NavigationMenuPresenterFactory;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.presenter.NavigationMenuPresenterMembersInjector;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.NavigationMenuAdapter;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.NavigationMenuAdapterFactory;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.ClubSwitchAdapter;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.ClubSwitchAdapterFactory;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.NavigationMenuView;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.NavigationMenuViewMembersInjector;
import javax.inject.Provider;

// Component that injects the navigation menu and achievement widgets, backed by the application component.
public final class DaggerWidgetInjector implements WidgetInjector {
    /**
     * Each field is assigned once in initialize and never reassigned. No provider is wrapped in a
     * caching provider here, so any reuse of instances across get() calls depends on the factories
     * themselves.
     */
    private Provider<NavigationMenuAdapter> navigationMenuAdapterProvider;
    private Provider<Context> contextProvider;
    private Provider<ClubFeatures> clubFeaturesProvider;
    private Provider<AccountType> accountTypeProvider;
    private Provider<ProfilePreferences> profilePreferencesProvider;
    /**
     * Supplies ClubFeatureMapper and is shared by two consumers: the ClubMapper members injector
     * and the ClubFeatureQuery members injector.
     */
    private Provider<ClubFeatureMapper> clubFeatureRepositoryProvider;
    private MembersInjector<ClubMapper> clubRepositoryMembersInjector;
    private Provider<ClubMapper> clubRepositoryProvider;
    private MembersInjector<ClubQuery> clubQueryMembersInjector;
    /**
     * Supplies ClubQuery and is read by three consumers: the menu items loader injector, the club
     * loader injector and the navigation menu view injector.
     */
    private Provider<ClubQuery> clubQueryProvider;
    private Provider<UserProfileMapper> userMapperProvider;
    private MembersInjector<ProfileLoader> userQueryMembersInjector;
    private Provider<ProfileLoader> userQueryProvider;
    private MembersInjector<MenuItemsLoader> navigationMenuModelMembersInjector;
    private Provider<MenuItemsLoader> navigationMenuModelProvider;
    private Provider<PrimaryColor> primaryColorProvider;
    private MembersInjector<NavigationMenuPresenter> navigationMenuPresenterMembersInjector;
    private Provider<NavigationMenuPresenter> navigationMenuPresenterProvider;
    private Provider<ClubSwitchAdapter> clubSwitchAdapterProvider;
    private Provider<EventLogger> eventLoggerProvider;
    private Provider<SyncEventBus> syncBusProvider;
    private MembersInjector<ClubFeatureQuery> clubFeatureQueryMembersInjector;
    private Provider<ClubFeatureQuery> clubFeatureQueryProvider;
    private Provider<CustomHomeScreenSettingsMapper> customHomeScreenSettingsRepositoryProvider;
    private MembersInjector<CustomHomeScreenQuery> customHomeScreenQueryMembersInjector;
    private Provider<CustomHomeScreenQuery> customHomeScreenQueryProvider;
    private MembersInjector<ClubLoader> clubLoaderMembersInjector;
    private Provider<ClubLoader> clubLoaderProvider;
    private Provider<GlideImageLoader> imageLoaderProvider;
    private MembersInjector<NavigationMenuView> navigationMenuViewInjector;
    private Provider<AchievementInstanceMapper> achievementInstanceMapperProvider;
    private Provider<AchievementDefinitionMapper> achievementDefinitionMapperProvider;
    private MembersInjector<AchievementCursorMapper> achievementRepositoryMembersInjector;
    private Provider<AchievementCursorMapper> achievementRepositoryProvider;
    private MembersInjector<AchievementListQuery> achievementListQueryMembersInjector;
    private Provider<AchievementListQuery> achievementListQueryProvider;
    private MembersInjector<AchievementWidgetModel> achievementWidgetModelMembersInjector;
    private Provider<AchievementWidgetModel> achievementWidgetModelProvider;
    private Provider<AchievementWidgetBus> achievementWidgetBusProvider;
    private Provider<AccentColor> accentColorProvider;
    private Provider<SyncStarter> syncStarterProvider;
    private MembersInjector<AchievementOverviewPresenter> achievementOverviewPresenterMembersInjector;
    private Provider<AchievementOverviewPresenter> achievementOverviewPresenterProvider;
    private Provider<AchievementWidgetAdapter> achievementWidgetAdapterProvider;

    /**
     * This is the only injector for AchievementWidget, and injectAchievementWidget depends on
     * initialize having set it.
     */
    private MembersInjector<AchievementWidget> achievementWidgetInjector;

    /**
     * The constructor is private, so instances come only from Builder.build, which has already
     * rejected a missing application component. The assert runs only when assertions are enabled.
     */
    private DaggerWidgetInjector(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters because each create call reads the current field values. A provider
     * must be assigned before any later line passes it on, or that consumer receives null. For
     * example, contextProvider is set before ClubFeaturesFactory.create(contextProvider) and
     * EventLoggerFactory.create(contextProvider) read it.
     */
    private void initialize(
            final Builder builder) {
        // The adapter factory is given Dagger's no-op members injector, which injects nothing.
        this.navigationMenuAdapterProvider =
                NavigationMenuAdapterFactory.create(MembersInjectors.noOp());
        // Adapts applicationComponent.context() to a Provider so it can be handed to the
        // factories. The component is copied from the builder when this object is created, so
        // setting a different component on the builder later does not affect it.
        this.contextProvider =
                new Factory<Context>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public Context get() {
                        return createInstance();
                    }

                    // Calls the component on every get() with no caching here. A null result
                    // becomes a NullPointerException at the moment of the call, not when the graph
                    // is built.
                    public Context createInstance() {
                        Context context = applicationComponent.context();
                        if (context == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return context;
                    }
                };
        this.clubFeaturesProvider =
                ClubFeaturesFactory.create(contextProvider);
        // Uses the same wrapper pattern for applicationComponent.accountType(). Its only consumer
        // here is ProfilePreferencesFactory.
        this.accountTypeProvider =
                new Factory<AccountType>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public AccountType get() {
                        return createInstance();
                    }

                    public AccountType createInstance() {
                        AccountType sessionHandler = applicationComponent.accountType();
                        if (sessionHandler == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return sessionHandler;
                    }
                };
        this.profilePreferencesProvider =
                ProfilePreferencesFactory.create(accountTypeProvider);
        // Club chain: the feature mapper provider feeds the ClubMapper members injector, whose
        // provider then feeds the ClubQuery members injector. Each step needs the one before it to
        // be assigned first.
        this.clubFeatureRepositoryProvider =
                ClubFeatureProvider.provide(MembersInjectors.noOp());
        this.clubRepositoryMembersInjector =
                ClubMapperMembersInjector.create(MembersInjectors.noOp(), clubFeatureRepositoryProvider);
        this.clubRepositoryProvider =
                ClubMapperFactory.create(clubRepositoryMembersInjector);
        this.clubQueryMembersInjector =
                ClubQueryMembersInjector.create(clubRepositoryProvider);
        this.clubQueryProvider =
                ClubQueryProvider.create(clubQueryMembersInjector);
        // Profile chain, built the same way: the UserProfileMapper provider feeds the
        // ProfileLoader members injector, which feeds ProfileLoaderFactory.
        this.userMapperProvider =
                UserProfileProvider.provide(MembersInjectors.noOp());
        this.userQueryMembersInjector =
                ProfileLoaderMembersInjector.create(MembersInjectors.noOp(), userMapperProvider);
        this.userQueryProvider =
                ProfileLoaderFactory.create(userQueryMembersInjector);
        // MenuItemsLoader takes four providers, all assigned above: club features (built from the
        // context), profile preferences (built from the account type), the club query and the
        // profile loader.
        this.navigationMenuModelMembersInjector =
                MenuItemsLoaderInjector.create(
                        clubFeaturesProvider,
                        profilePreferencesProvider,
                        clubQueryProvider,
                        userQueryProvider);
        this.navigationMenuModelProvider =
                MenuItemsLoaderFactory.create(navigationMenuModelMembersInjector);
        // Wraps applicationComponent.primaryColor() with the same per-call null check. Only the
        // navigation menu view injector uses it.
        this.primaryColorProvider =
                new Factory<PrimaryColor>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public PrimaryColor get() {
                        return createInstance();
                    }

                    public PrimaryColor createInstance() {
                        PrimaryColor colorRetriever = applicationComponent.primaryColor();
                        if (colorRetriever == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return colorRetriever;
                    }
                };
        // The presenter's injector gets the MenuItemsLoader provider, the same provider that is
        // later passed directly to the navigation menu view injector.
        this.navigationMenuPresenterMembersInjector =
                NavigationMenuPresenterMembersInjector.create(navigationMenuModelProvider);
        this.navigationMenuPresenterProvider =
                NavigationMenuPresenterFactory.create(navigationMenuPresenterMembersInjector);
        this.clubSwitchAdapterProvider =
                ClubSwitchAdapterFactory.create(MembersInjectors.noOp());
        // Built from the context provider and shared by the navigation menu view and the
        // achievement overview presenter.
        this.eventLoggerProvider =
                EventLoggerFactory.create(contextProvider);
        // Like the event logger, this sync bus provider is passed to both the navigation menu view
        // injector and the achievement overview presenter injector.
        this.syncBusProvider =
                SyncEventBusProvider.create(MembersInjectors.noOp());
        // The club feature query reuses clubFeatureRepositoryProvider from the club chain instead
        // of building a second mapper provider.
        this.clubFeatureQueryMembersInjector =
                ClubFeatureQueryMembersInjector.create(clubFeatureRepositoryProvider);
        this.clubFeatureQueryProvider =
                ClubFeatureQueryFactory.create(clubFeatureQueryMembersInjector);
        this.customHomeScreenSettingsRepositoryProvider =
                CustomHomeScreenSettingsProvider.provide(MembersInjectors.noOp());
        this.customHomeScreenQueryMembersInjector =
                CustomHomeScreenQueryMembersInjector.create(customHomeScreenSettingsRepositoryProvider);
        this.customHomeScreenQueryProvider =
                CustomHomeScreenQueryProvider.create(customHomeScreenQueryMembersInjector);
        // ClubLoader combines the club feature, club and custom home screen query providers
        // assigned above with PrimaryClubPreferencesProvider.instance(), which is obtained here
        // and not stored in a field.
        this.clubLoaderMembersInjector =
                ClubLoaderMembersInjector.create(
                        clubFeatureQueryProvider,
                        clubQueryProvider,
                        customHomeScreenQueryProvider,
                        PrimaryClubPreferencesProvider.instance());
        this.clubLoaderProvider =
                ClubLoaderFactory.create(clubLoaderMembersInjector);
        this.imageLoaderProvider =
                GlideImageLoaderFactory.create(contextProvider);
        // Gathers eleven arguments, a no-op injector and ten providers, for the navigation menu
        // view. Every provider must already be assigned, which is why this step follows the club
        // loader and image loader.
        this.navigationMenuViewInjector =
                NavigationMenuViewMembersInjector.create(
                        MembersInjectors.noOp(),
                        navigationMenuAdapterProvider,
                        navigationMenuModelProvider,
                        clubQueryProvider,
                        primaryColorProvider,
                        navigationMenuPresenterProvider,
                        clubSwitchAdapterProvider,
                        eventLoggerProvider,
                        syncBusProvider,
                        clubLoaderProvider,
                        imageLoaderProvider);
        // Achievement chain: the instance and definition mappers feed the AchievementCursorMapper
        // injector, whose provider feeds AchievementListQuery, which in turn feeds
        // AchievementWidgetModel.
        this.achievementInstanceMapperProvider =
                AchievementInstanceMapperFactory.create(MembersInjectors.noOp());
        this.achievementDefinitionMapperProvider =
                AchievementDefinitionMapperFactory.create(MembersInjectors.noOp());
        this.achievementRepositoryMembersInjector =
                AchievementMembersInjector.create(
                        MembersInjectors.noOp(),
                        achievementInstanceMapperProvider,
                        achievementDefinitionMapperProvider);
        this.achievementRepositoryProvider =
                AchievementProvider.create(achievementRepositoryMembersInjector);
        this.achievementListQueryMembersInjector =
                AchievementListQueryMembersInjector.create(MembersInjectors.noOp(), achievementRepositoryProvider);
        this.achievementListQueryProvider =
                AchievementListQueryFactory.create(achievementListQueryMembersInjector);
        // AchievementsGetterFactory.create() takes no arguments, so the model's second dependency
        // needs nothing from this component.
        this.achievementWidgetModelMembersInjector =
                AchievementWidgetModelMembersInjector.create(
                        achievementListQueryProvider,
                        AchievementsGetterFactory.create());
        this.achievementWidgetModelProvider =
                AchievementWidgetModelFactory.create(achievementWidgetModelMembersInjector);
        this.achievementWidgetBusProvider =
                AchievementWidgetBusFactory.create(MembersInjectors.noOp());
        // Wraps applicationComponent.accentColor() with the same per-call null check. Only the
        // achievement overview presenter uses it.
        this.accentColorProvider =
                new Factory<AccentColor>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public AccentColor get() {
                        return createInstance();
                    }

                    public AccentColor createInstance() {
                        AccentColor resourceRetriever = applicationComponent.accentColor();
                        if (resourceRetriever == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return resourceRetriever;
                    }
                };
        // Another consumer of the context provider, used only by the achievement overview
        // presenter.
        this.syncStarterProvider =
                SyncStarterFactory.create(contextProvider);
        // The presenter's six providers combine this graph's widget model and widget bus with the
        // event logger and sync bus shared with the navigation graph, plus the accent color and
        // sync starter.
        this.achievementOverviewPresenterMembersInjector =
                AchievementOverviewPresenterMembersInjector.create(
                        achievementWidgetModelProvider,
                        achievementWidgetBusProvider,
                        eventLoggerProvider,
                        accentColorProvider,
                        syncBusProvider,
                        syncStarterProvider);
        this.achievementOverviewPresenterProvider =
                AchievementOverviewPresenterFactory.create(achievementOverviewPresenterMembersInjector);
        this.achievementWidgetAdapterProvider =
                AchievementWidgetAdapterFactory.create(MembersInjectors.noOp());
        // The widget's injector needs both the presenter provider and the adapter provider, so it
        // has to be built last.
        this.achievementWidgetInjector =
                AchievementWidgetMembersInjector.create(
                        MembersInjectors.noOp(),
                        achievementOverviewPresenterProvider,
                        achievementWidgetAdapterProvider);
    }

    /**
     * Delegates to the injector prebuilt in initialize. Nothing is rebuilt per call, so one
     * component can serve many views.
     */
    @java.lang.Override
    public void injectNavigationMenuView(NavigationMenuView navigationMenuView) {
        navigationMenuViewInjector.injectMembers(navigationMenuView);
    }

    /**
     * Same delegation for AchievementWidget, using the injector that initialize assigns last.
     */
    @java.lang.Override
    public void injectAchievementWidget(AchievementWidget achievementWidget) {
        achievementWidgetInjector.injectMembers(achievementWidget);
    }

    /**
     * Holds the single required dependency. Its constructor is private, so it is reached only
     * through DaggerWidgetInjector.builder().
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException if the component was never set, so a missing dependency
         * shows up at build time and not on the first injection. Each call returns a new injector
         * with its own provider graph.
         */
        public WidgetInjector build() {
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerWidgetInjector(this);
        }

        /**
         * Rejects null at once with a NullPointerException and returns this for chaining. Calling
         * it again replaces the earlier component for any later build().
         */
        public Builder applicationComponent(
                ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
