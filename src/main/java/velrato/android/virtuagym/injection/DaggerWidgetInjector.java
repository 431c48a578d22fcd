package velrato.android.virtuagym.injection;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.UserDetailsFactory;
import velrato.android.common.structure.domain.club.ClubLoader;
import velrato.android.common.structure.domain.club.ClubLoaderFactory;
import velrato.android.common.structure.domain.club.ClubLoaderMembersInjector;
import velrato.android.common.structure.domain.clubsettings.PrimaryClubPreferencesFactory;
import velrato.android.common.structure.domain.model.achievement.AchievementRepository;
import velrato.android.common.structure.domain.model.achievement.AchievementRepositoryFactory;
import velrato.android.common.structure.domain.model.achievement.AchievementRepositoryMembersInjector;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinitionMapper;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinitionMapperFactory;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstanceMapper;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstanceMapperFactory;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.domain.model.club.ClubFeaturesFactory;
import velrato.android.common.structure.domain.model.club.ClubRepository;
import velrato.android.common.structure.domain.model.club.ClubRepositoryFactory;
import velrato.android.common.structure.domain.model.club.ClubRepositoryMembersInjector;
import velrato.android.common.structure.domain.model.club.customhomescreen.CustomHomeScreenSettingsRepository;
import velrato.android.common.structure.domain.model.club.customhomescreen.CustomHomeScreenSettingsRepositoryFactory;
import velrato.android.common.structure.domain.model.club.feature.ClubFeatureRepository;
import velrato.android.common.structure.domain.model.club.feature.ClubFeatureRepositoryFactory;
import velrato.android.common.structure.domain.model.user.UserMapper;
import velrato.android.common.structure.domain.model.user.UserMapperFactory;
import velrato.android.common.structure.domain.access.achievement.AchievementListQuery;
import velrato.android.common.structure.domain.access.achievement.AchievementListQueryFactory;
import velrato.android.common.structure.domain.access.achievement.AchievementListQueryMembersInjector;
import velrato.android.common.structure.domain.access.achievement.AchievementsGetterFactory;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.query.club.ClubQueryFactory;
import velrato.android.common.structure.domain.club.query.ClubQueryMembersInjector;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureQuery;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureQueryFactory;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureQueryMembersInjector;
import velrato.android.common.structure.domain.homescreen.CustomHomeScreenQuery;
import velrato.android.common.structure.domain.query.customhomescreen.CustomHomeScreenQueryFactory;
import velrato.android.common.structure.domain.homescreen.CustomHomeScreenQueryMembersInjector;
import velrato.android.common.structure.domain.query.user.UserQuery;
import velrato.android.common.structure.domain.query.user.UserQueryFactory;
import velrato.android.common.structure.domain.query.user.UserQueryMembersInjector;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.resource.ResourceRetriever;
import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.common.structure.domain.sync.SyncBus;
import velrato.android.common.structure.domain.sync.SyncBusFactory;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.domain.sync.SyncStarterFactory;
import velrato.android.common.structure.injection.component.ApplicationComponent;
import velrato.android.common.structure.presentation.image.ImageLoader;
import velrato.android.common.structure.presentation.image.ImageLoaderFactory;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.EventLoggerFactory;
import velrato.android.virtuagym.structure.presentation.widget.achievement.AchievementWidgetNavigator;
import velrato.android.virtuagym.structure.presentation.widget.achievement.AchievementWidgetNavigatorFactory;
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
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model.NavigationMenuModel;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model.NavigationMenuModelFactory;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model.NavigationMenuModelMembersInjector;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.presenter.NavigationMenuPresenter;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.presenter.NavigationMenuPresenterFactory;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.presenter.NavigationMenuPresenterMembersInjector;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.NavigationMenuAdapter;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.NavigationMenuAdapterFactory;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.NavigationMenuNavigator;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.NavigationMenuNavigatorFactory;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.NavigationMenuView;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.NavigationMenuViewMembersInjector;
import javax.inject.Provider;

// Component that injects the navigation menu and achievement widgets, backed by the application component.
public final class DaggerWidgetInjector implements WidgetInjector {
    /**
     * Every provider and injector below is assigned once in initialize and kept for the life of
     * this object. Every widget injected later goes through these same provider objects.
     */
    private Provider<NavigationMenuAdapter> navigationMenuAdapterProvider;
    private Provider<Context> contextProvider;
    private Provider<ClubFeatures> clubFeaturesProvider;
    private Provider<AccountType> sessionHandlerProvider;
    private Provider<UserDetails> userDetailsProvider;
    private Provider<ClubFeatureRepository> clubFeatureRepositoryProvider;
    private MembersInjector<ClubRepository> clubRepositoryMembersInjector;
    private Provider<ClubRepository> clubRepositoryProvider;
    private MembersInjector<ClubQuery> clubQueryMembersInjector;
    private Provider<ClubQuery> clubQueryProvider;
    private Provider<UserMapper> userMapperProvider;
    private MembersInjector<UserQuery> userQueryMembersInjector;
    private Provider<UserQuery> userQueryProvider;
    private MembersInjector<NavigationMenuModel> navigationMenuModelMembersInjector;
    private Provider<NavigationMenuModel> navigationMenuModelProvider;
    private Provider<PrimaryColor> colorRetrieverProvider;
    private MembersInjector<NavigationMenuPresenter> navigationMenuPresenterMembersInjector;
    private Provider<NavigationMenuPresenter> navigationMenuPresenterProvider;
    private Provider<NavigationMenuNavigator> navigationMenuNavigatorProvider;
    private Provider<EventLogger> eventLoggerProvider;
    private Provider<SyncBus> syncBusProvider;
    private MembersInjector<ClubFeatureQuery> clubFeatureQueryMembersInjector;
    private Provider<ClubFeatureQuery> clubFeatureQueryProvider;
    private Provider<CustomHomeScreenSettingsRepository> customHomeScreenSettingsRepositoryProvider;
    private MembersInjector<CustomHomeScreenQuery> customHomeScreenQueryMembersInjector;
    private Provider<CustomHomeScreenQuery> customHomeScreenQueryProvider;
    private MembersInjector<ClubLoader> clubLoaderMembersInjector;
    private Provider<ClubLoader> clubLoaderProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private MembersInjector<NavigationMenuView> navigationMenuViewInjector;
    private Provider<AchievementInstanceMapper> achievementInstanceMapperProvider;
    private Provider<AchievementDefinitionMapper> achievementDefinitionMapperProvider;
    private MembersInjector<AchievementRepository> achievementRepositoryMembersInjector;
    private Provider<AchievementRepository> achievementRepositoryProvider;
    private MembersInjector<AchievementListQuery> achievementListQueryMembersInjector;
    private Provider<AchievementListQuery> achievementListQueryProvider;
    private MembersInjector<AchievementWidgetModel> achievementWidgetModelMembersInjector;
    private Provider<AchievementWidgetModel> achievementWidgetModelProvider;
    private Provider<AchievementWidgetNavigator> achievementWidgetNavigatorProvider;
    private Provider<ResourceRetriever> resourceRetrieverProvider;
    private Provider<SyncStarter> syncStarterProvider;
    private MembersInjector<AchievementOverviewPresenter> achievementOverviewPresenterMembersInjector;
    private Provider<AchievementOverviewPresenter> achievementOverviewPresenterProvider;
    private Provider<AchievementWidgetAdapter> achievementWidgetAdapterProvider;

    /**
     * Injector for the achievement widget. It takes its presenter and adapter from the providers
     * set up in initialize.
     */
    private MembersInjector<AchievementWidget> achievementWidgetInjector;

    /**
     * Only reachable from Builder.build, which has already rejected a missing application
     * component. The assert is a second check that runs only when assertions are enabled.
     */
    private DaggerWidgetInjector(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point for building the component. Set applicationComponent before calling build, or
     * build throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each create call receives the provider objects as they are at that
     * moment, so a provider must be assigned before any later line passes it on. For example,
     * moving clubQueryProvider below the menu model injector would hand a null provider to that
     * injector.
     */
    private void initialize(
            final Builder builder) {
        // The adapter gets nothing injected after construction, hence the no-op members injector.
        this.navigationMenuAdapterProvider =
                NavigationMenuAdapterFactory.create(MembersInjectors.noOp());
        this.contextProvider =
                new Factory<Context>() {
                    // Read once when this factory is created, so later changes to the builder do
                    // not reach it.
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public Context get() {
                        // No caching: every get call asks the application component again.
                        return createInstance();
                    }

                    public Context createInstance() {
                        Context context = applicationComponent.context();
                        // The component method is not declared @Nullable, so a null fails here
                        // immediately instead of being injected into a widget.
                        if (context == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return context;
                    }
                };
        // The same context provider also feeds the event logger, the image loader and the sync
        // starter.
        this.clubFeaturesProvider =
                ClubFeaturesFactory.create(contextProvider);
        this.sessionHandlerProvider =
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
        // User details come from the session handler supplied by the application component.
        this.userDetailsProvider =
                UserDetailsFactory.create(sessionHandlerProvider);
        // Shared by the club repository and the club feature query, so both chains depend on this
        // one provider.
        this.clubFeatureRepositoryProvider =
                ClubFeatureRepositoryFactory.create(MembersInjectors.noOp());
        // Club chain: the repository injector needs the feature repository, the repository
        // provider needs that injector, and the club query needs the repository provider. These
        // lines must keep this order.
        this.clubRepositoryMembersInjector =
                ClubRepositoryMembersInjector.create(MembersInjectors.noOp(), clubFeatureRepositoryProvider);
        this.clubRepositoryProvider =
                ClubRepositoryFactory.create(clubRepositoryMembersInjector);
        this.clubQueryMembersInjector =
                ClubQueryMembersInjector.create(clubRepositoryProvider);
        this.clubQueryProvider =
                ClubQueryFactory.create(clubQueryMembersInjector);
        this.userMapperProvider =
                UserMapperFactory.create(MembersInjectors.noOp());
        this.userQueryMembersInjector =
                UserQueryMembersInjector.create(MembersInjectors.noOp(), userMapperProvider);
        this.userQueryProvider =
                UserQueryFactory.create(userQueryMembersInjector);
        // The menu model needs club features, user details, the club query and the user query. All
        // four must already be assigned above this line.
        this.navigationMenuModelMembersInjector =
                NavigationMenuModelMembersInjector.create(
                        clubFeaturesProvider,
                        userDetailsProvider,
                        clubQueryProvider,
                        userQueryProvider);
        this.navigationMenuModelProvider =
                NavigationMenuModelFactory.create(navigationMenuModelMembersInjector);
        // Same null rule as the context factory. The colour retriever is only consumed by the
        // navigation menu view injector.
        this.colorRetrieverProvider =
                new Factory<PrimaryColor>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public PrimaryColor get() {
                        return createInstance();
                    }

                    public PrimaryColor createInstance() {
                        PrimaryColor colorRetriever = applicationComponent.apiClient();
                        if (colorRetriever == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return colorRetriever;
                    }
                };
        this.navigationMenuPresenterMembersInjector =
                NavigationMenuPresenterMembersInjector.create(navigationMenuModelProvider);
        this.navigationMenuPresenterProvider =
                NavigationMenuPresenterFactory.create(navigationMenuPresenterMembersInjector);
        this.navigationMenuNavigatorProvider =
                NavigationMenuNavigatorFactory.create(MembersInjectors.noOp());
        this.eventLoggerProvider =
                EventLoggerFactory.create(contextProvider);
        this.syncBusProvider =
                SyncBusFactory.create(MembersInjectors.noOp());
        this.clubFeatureQueryMembersInjector =
                ClubFeatureQueryMembersInjector.create(clubFeatureRepositoryProvider);
        this.clubFeatureQueryProvider =
                ClubFeatureQueryFactory.create(clubFeatureQueryMembersInjector);
        this.customHomeScreenSettingsRepositoryProvider =
                CustomHomeScreenSettingsRepositoryFactory.create(MembersInjectors.noOp());
        this.customHomeScreenQueryMembersInjector =
                CustomHomeScreenQueryMembersInjector.create(customHomeScreenSettingsRepositoryProvider);
        this.customHomeScreenQueryProvider =
                CustomHomeScreenQueryFactory.create(customHomeScreenQueryMembersInjector);
        // The club loader combines the feature query, the club query and the custom home screen
        // query, so all three chains must be built before this line.
        this.clubLoaderMembersInjector =
                ClubLoaderMembersInjector.create(
                        clubFeatureQueryProvider,
                        clubQueryProvider,
                        customHomeScreenQueryProvider,
                        PrimaryClubPreferencesFactory.create());
        this.clubLoaderProvider =
                ClubLoaderFactory.create(clubLoaderMembersInjector);
        this.imageLoaderProvider =
                ImageLoaderFactory.create(contextProvider);
        // Everything the navigation menu view receives. The club query provider reaches it
        // directly and also through the menu model and the club loader.
        this.navigationMenuViewInjector =
                NavigationMenuViewMembersInjector.create(
                        MembersInjectors.noOp(),
                        navigationMenuAdapterProvider,
                        navigationMenuModelProvider,
                        clubQueryProvider,
                        colorRetrieverProvider,
                        navigationMenuPresenterProvider,
                        navigationMenuNavigatorProvider,
                        eventLoggerProvider,
                        syncBusProvider,
                        clubLoaderProvider,
                        imageLoaderProvider);
        // Achievement chain: mappers, then repository, list query, widget model, presenter and
        // finally the widget injector. Each step consumes the provider built before it.
        this.achievementInstanceMapperProvider =
                AchievementInstanceMapperFactory.create(MembersInjectors.noOp());
        this.achievementDefinitionMapperProvider =
                AchievementDefinitionMapperFactory.create(MembersInjectors.noOp());
        this.achievementRepositoryMembersInjector =
                AchievementRepositoryMembersInjector.create(
                        MembersInjectors.noOp(),
                        achievementInstanceMapperProvider,
                        achievementDefinitionMapperProvider);
        this.achievementRepositoryProvider =
                AchievementRepositoryFactory.create(achievementRepositoryMembersInjector);
        this.achievementListQueryMembersInjector =
                AchievementListQueryMembersInjector.create(MembersInjectors.noOp(), achievementRepositoryProvider);
        this.achievementListQueryProvider =
                AchievementListQueryFactory.create(achievementListQueryMembersInjector);
        this.achievementWidgetModelMembersInjector =
                AchievementWidgetModelMembersInjector.create(
                        achievementListQueryProvider,
                        AchievementsGetterFactory.create());
        this.achievementWidgetModelProvider =
                AchievementWidgetModelFactory.create(achievementWidgetModelMembersInjector);
        this.achievementWidgetNavigatorProvider =
                AchievementWidgetNavigatorFactory.create(MembersInjectors.noOp());
        // Same null rule as the other factories backed by the application component. This
        // retriever is only used by the achievement presenter.
        this.resourceRetrieverProvider =
                new Factory<ResourceRetriever>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public ResourceRetriever get() {
                        return createInstance();
                    }

                    public ResourceRetriever createInstance() {
                        ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
                        if (resourceRetriever == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return resourceRetriever;
                    }
                };
        this.syncStarterProvider =
                SyncStarterFactory.create(contextProvider);
        // Shares the event logger and sync bus providers with the navigation menu view.
        this.achievementOverviewPresenterMembersInjector =
                AchievementOverviewPresenterMembersInjector.create(
                        achievementWidgetModelProvider,
                        achievementWidgetNavigatorProvider,
                        eventLoggerProvider,
                        resourceRetrieverProvider,
                        syncBusProvider,
                        syncStarterProvider);
        this.achievementOverviewPresenterProvider =
                AchievementOverviewPresenterFactory.create(achievementOverviewPresenterMembersInjector);
        this.achievementWidgetAdapterProvider =
                AchievementWidgetAdapterFactory.create(MembersInjectors.noOp());
        this.achievementWidgetInjector =
                AchievementWidgetMembersInjector.create(
                        MembersInjectors.noOp(),
                        achievementOverviewPresenterProvider,
                        achievementWidgetAdapterProvider);
    }

    /**
     * Sets the injected members on the view passed in, using the providers built in initialize.
     * Nothing is returned.
     */
    @java.lang.Override
    public void injectNavigationMenuView(NavigationMenuView navigationMenuView) {
        navigationMenuViewInjector.injectMembers(navigationMenuView);
    }

    /**
     * Sets the widget's presenter and adapter members from their providers.
     */
    @java.lang.Override
    public void injectAchievementWidget(AchievementWidget achievementWidget) {
        achievementWidgetInjector.injectMembers(achievementWidget);
    }

    /**
     * Holds the single required dependency until build. The private constructor leaves builder()
     * as the only way to obtain one.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public WidgetInjector build() {
            // Checked here so a missing dependency fails at build time rather than when a widget
            // is first injected.
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerWidgetInjector(this);
        }

        /**
         * Rejects null immediately. Calling this twice keeps the last component given.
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
