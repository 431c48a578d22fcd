/*
 * Builds the object graphs for the coach client list screen and the achievement screen, and hands
 * them to those activities through its two inject methods. A caller gets a Builder from builder(),
 * sets the parent ApplicationComponent, then calls build, which runs initialize once. After that
 * the component holds only providers and members injectors. Most objects come from local
 * factories; only the accent color and the Context are fetched from the parent, each time a
 * provider asks. Each members injector receives the providers of the objects it fills in, so a
 * chain such as activity, presenter, repository, list query, cursor mapper and mappers is resolved
 * from the top down when inject runs.
 */
package velrato.android.common.structure.injection.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import velrato.android.common.structure.domain.access.achievement.AchievementListQuery;
import velrato.android.common.structure.domain.access.achievement.AchievementListQueryFactory;
import velrato.android.common.structure.domain.access.achievement.AchievementListQueryMembersInjector;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.coachclient.CoachClientQuery;
import velrato.android.common.structure.domain.coachclient.CoachClientQueryFactory;
import velrato.android.common.structure.domain.coachclient.CoachClientQueryMembersInjector;
import velrato.android.common.structure.domain.coachclient.CoachClientSelection;
import velrato.android.common.structure.domain.coachclient.CoachClientSelectionFactory;
import velrato.android.common.structure.domain.model.achievement.AchievementCursorMapper;
import velrato.android.common.structure.domain.model.achievement.AchievementMembersInjector;
import velrato.android.common.structure.domain.model.achievement.AchievementProvider;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinitionMapper;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinitionMapperFactory;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstanceMapper;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstanceMapperFactory;
import velrato.android.common.structure.domain.model.coach.client.CoachClientTable;
import velrato.android.common.structure.domain.model.coach.client.CoachClientTableFactory;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncEventBusProvider;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.domain.sync.SyncStarterFactory;
import velrato.android.common.structure.injection.ActivityModule;
import velrato.android.common.structure.presentation.screen.coachclient.CoachClientAdapter;
import velrato.android.common.structure.presentation.screen.coachclient.CoachClientAdapterProvider;
import velrato.android.common.structure.presentation.screen.coachclient.CoachClientListActivity;
import velrato.android.common.structure.presentation.screen.coachclient.CoachClientListActivityInjector;
import velrato.android.common.structure.presentation.screen.achievement.AchievementPublisher;
import velrato.android.common.structure.presentation.screen.achievement.AchievementPublisherFactory;
import velrato.android.common.structure.presentation.screen.achievement.model.AchievementRepository;
import velrato.android.common.structure.presentation.screen.achievement.model.AchievementRepositoryFactory;
import velrato.android.common.structure.presentation.screen.achievement.model.AchievementRepositoryInjector;
import velrato.android.common.structure.presentation.screen.achievement.presenter.AchievementPresenter;
import velrato.android.common.structure.presentation.screen.achievement.presenter.AchievementPresenterFactory;
import velrato.android.common.structure.presentation.screen.achievement.presenter.AchievementPresenterInjector;
import velrato.android.common.structure.presentation.screen.achievement.view.AchievementActivity;
import velrato.android.common.structure.presentation.screen.achievement.view.AchievementActivityInjector;
import velrato.android.common.structure.presentation.screen.achievement.view.AchievementAdapter;
import velrato.android.common.structure.presentation.screen.achievement.view.AchievementAdapterFactory;

// Component that injects the achievement and coach client list activities, backed by the
// application component and the activity's ActivityModule.
public final class AppComponentBuilder {
    /**
     * Providers and injectors for the coach client list screen. Each is assigned in initialize and
     * not reassigned afterwards.
     */
    private Provider<CoachClientAdapter> coachClientAdapterProvider;
    private Provider<CoachClientTable> coachClientTableProvider;
    private MembersInjector<CoachClientQuery> coachClientQueryMembersInjector;
    private Provider<CoachClientQuery> coachClientQueryProvider;
    private Provider<CoachClientSelection> coachClientSelectionProvider;
    private MembersInjector<CoachClientListActivity> coachClientListActivityMembersInjector;
    /**
     * Providers and injectors for the achievement screen, running from the cursor mappers at the
     * bottom up to the activity injector at the top.
     */
    private Provider<AchievementInstanceMapper> achievementInstanceMapperProvider;
    private Provider<AchievementDefinitionMapper> achievementDefinitionMapperProvider;
    private MembersInjector<AchievementCursorMapper> achievementCursorMapperMembersInjector;
    private Provider<AchievementCursorMapper> achievementCursorMapperProvider;
    private MembersInjector<AchievementListQuery> achievementListQueryMembersInjector;
    private Provider<AchievementListQuery> achievementListQueryProvider;
    private MembersInjector<AchievementRepository> achievementRepositoryMembersInjector;
    private Provider<AchievementRepository> achievementRepositoryProvider;
    private Provider<SyncEventBus> syncEventBusProvider;
    private Provider<AchievementPublisher> achievementPublisherProvider;
    /**
     * accentColorProvider and contextProvider are the only fields that read from the parent
     * ApplicationComponent; the rest come from local factories.
     */
    private Provider<AccentColor> accentColorProvider;
    private Provider<Context> contextProvider;
    private Provider<SyncStarter> syncStarterProvider;
    private MembersInjector<AchievementPresenter> achievementPresenterMembersInjector;
    private Provider<AchievementPresenter> achievementPresenterProvider;
    private Provider<AchievementAdapter> achievementAdapterProvider;
    private MembersInjector<AchievementActivity> achievementActivityMembersInjector;

    /**
     * Only reachable from Builder.build, which has already checked the required parts.
     */
    private AppComponentBuilder(Builder builder) {
        // The assert runs only when assertions are enabled, and build never passes null anyway.
        assert builder != null;
        // Runs once per component, so every field is set before either inject method can be
        // called.
        initialize(builder);
    }

    /**
     * Entry point for building the component.
     */
    public static Builder builder() {
        // Each call returns a new Builder with nothing set; appComponent must be called before
        // build.
        return new Builder();
    }

    /**
     * Order matters here: each create call receives the provider objects as they are at that
     * moment, so a provider must be assigned before any later line passes it on.
     */
    private void initialize(final Builder builder) {
        // MembersInjectors.noOp() gives an injector that does nothing, so the factory injects no
        // extra members into the new adapter.
        this.coachClientAdapterProvider =
                CoachClientAdapterProvider.create(MembersInjectors.noOp());
        this.coachClientTableProvider =
                CoachClientTableFactory.create(MembersInjectors.noOp());
        // The query injector receives the table provider, which is why coachClientTableProvider is
        // assigned first; passing the field while it was still null would leave the injector
        // holding null.
        this.coachClientQueryMembersInjector =
                CoachClientQueryMembersInjector.create(MembersInjectors.noOp(), coachClientTableProvider);
        this.coachClientQueryProvider =
                CoachClientQueryFactory.create(coachClientQueryMembersInjector);
        this.coachClientSelectionProvider =
                CoachClientSelectionFactory.create(MembersInjectors.noOp());
        // The list activity's injector needs the adapter, query and selection providers, so it
        // must come after all three are assigned.
        this.coachClientListActivityMembersInjector =
                CoachClientListActivityInjector.create(MembersInjectors.noOp(), coachClientAdapterProvider, coachClientQueryProvider, coachClientSelectionProvider);
        this.achievementInstanceMapperProvider =
                AchievementInstanceMapperFactory.create(MembersInjectors.noOp());
        this.achievementDefinitionMapperProvider =
                AchievementDefinitionMapperFactory.create(MembersInjectors.noOp());
        // Start of the achievement chain: the cursor mapper's injector takes the instance and
        // definition mapper providers, the list query's injector takes the cursor mapper provider,
        // and the repository's injector takes the list query provider, so each line depends on the
        // one before it.
        this.achievementCursorMapperMembersInjector =
                AchievementMembersInjector.create(MembersInjectors.noOp(), achievementInstanceMapperProvider, achievementDefinitionMapperProvider);
        this.achievementCursorMapperProvider =
                AchievementProvider.create(achievementCursorMapperMembersInjector);
        this.achievementListQueryMembersInjector =
                AchievementListQueryMembersInjector.create(MembersInjectors.noOp(), achievementCursorMapperProvider);
        this.achievementListQueryProvider =
                AchievementListQueryFactory.create(achievementListQueryMembersInjector);
        // Unlike the other injectors, AchievementRepositoryInjector.create takes no noOp argument,
        // only the list query provider.
        this.achievementRepositoryMembersInjector =
                AchievementRepositoryInjector.create(achievementListQueryProvider);
        this.achievementRepositoryProvider =
                AchievementRepositoryFactory.create(achievementRepositoryMembersInjector);
        this.syncEventBusProvider =
                SyncEventBusProvider.create(MembersInjectors.noOp());
        this.achievementPublisherProvider =
                AchievementPublisherFactory.create(MembersInjectors.noOp());
        // Asks the parent for the accent color on every get instead of caching it, so whatever the
        // parent returns at that moment is used. If the parent returns null, get throws
        // NullPointerException and the inject call that triggered it fails.
        this.accentColorProvider =
                new Factory<AccentColor>() {
                    // Copied from the builder when this factory is made, so later setter calls on
                    // the builder do not reach this component.
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public AccentColor get() {
                        AccentColor provided = applicationComponent.accentColor();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // Same pattern as the accent color factory; within this component the Context is passed
        // only to SyncStarterFactory.
        this.contextProvider =
                new Factory<Context>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public Context get() {
                        Context provided = applicationComponent.context();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // SyncStarterFactory receives contextProvider, so the Context factory must be built just
        // above it.
        this.syncStarterProvider =
                SyncStarterFactory.create(contextProvider);
        // The presenter's injector is the widest point of the graph: it takes the repository, sync
        // event bus, publisher, accent color and sync starter providers, so it has to follow all
        // five assignments.
        this.achievementPresenterMembersInjector =
                AchievementPresenterInjector.create(achievementRepositoryProvider, syncEventBusProvider, achievementPublisherProvider, accentColorProvider, syncStarterProvider);
        this.achievementPresenterProvider =
                AchievementPresenterFactory.create(achievementPresenterMembersInjector);
        this.achievementAdapterProvider =
                AchievementAdapterFactory.create(MembersInjectors.noOp());
        // Comes last because it needs the presenter provider, which sits on top of the whole
        // achievement chain.
        this.achievementActivityMembersInjector =
                AchievementActivityInjector.create(MembersInjectors.noOp(), achievementPresenterProvider, achievementAdapterProvider);
    }

    /**
     * Fills the given list activity's injected members from the adapter, query and selection
     * providers; each call runs the injector again.
     */
    public void inject(CoachClientListActivity coachClientListActivity) {
        coachClientListActivityMembersInjector.injectMembers(coachClientListActivity);
    }

    /**
     * Fills the achievement activity's members. Obtaining the presenter here runs the repository,
     * query and mapper providers beneath it, and can throw NullPointerException if the parent
     * returns a null Context or accent color.
     */
    public void inject(AchievementActivity achievementActivity) {
        achievementActivityMembersInjector.injectMembers(achievementActivity);
    }

    /**
     * Holds the parts the component is built from until build.
     */
    public static final class Builder {
        /**
         * Required: build throws IllegalStateException while this is null.
         */
        private ApplicationComponent applicationComponent;
        /**
         * Optional at build time; build does not check it.
         */
        private ActivityModule activityModule;

        private Builder() {
        }

        /**
         * Checks only applicationComponent. Each call builds a new, separate component from the
         * builder's current values.
         */
        public AppComponentBuilder build() {
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new AppComponentBuilder(this);
        }

        /**
         * Rejects null at once with NullPointerException, so a missing parent fails here rather
         * than later in build; returns this for chaining.
         */
        public Builder appComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }

        /**
         * Same null check as appComponent, and returns this so calls can be chained.
         */
        public Builder activityModule(ActivityModule activityModule) {
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            this.activityModule = activityModule;
            return this;
        }
    }
}
