/*
 * Wires together the mappers and member injectors that fill database-writer objects, then exposes
 * one inject overload per writer type. Building takes two steps: Builder collects the
 * ApplicationComponent and build checks it. The private constructor then runs initialize, which
 * creates every provider and injector once and keeps them in fields. Only the three unit values
 * come from the ApplicationComponent; most other mappers come from factories given a no-op
 * supertype injector. No field is reassigned after construction, so each inject call reuses the
 * same injector objects.
 */
package velrato.android.common.structure.injection.component;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.SpeedUnit;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.domain.activitydefinition.db.ActivityDefinitionInserter;
import velrato.android.common.structure.domain.activitydefinition.db.ActivityDefinitionInserterMembersInjector;
import velrato.android.common.structure.domain.banner.InsertBanners;
import velrato.android.common.structure.domain.banner.InsertBannersMembersInjector;
import velrato.android.common.structure.domain.bodymetric.write.ReplaceBodyMetricDefinitionTask;
import velrato.android.common.structure.domain.bodymetric.write.ReplaceBodyMetricDefinitionTask_MembersInjector;
import velrato.android.common.structure.domain.club.write.ClubSave;
import velrato.android.common.structure.domain.club.write.ClubSaveFactory;
import velrato.android.common.structure.domain.clubfeature.write.ClubFeatureSave;
import velrato.android.common.structure.domain.clubfeature.write.ClubFeatureSaveFactory;
import velrato.android.common.structure.domain.db.achievementdefinition.operation.AchievementDefinitionSaveMembersInjector;
import velrato.android.common.structure.domain.db.achievementdefinition.operation.SaveAchievementDefinition;
import velrato.android.common.structure.domain.db.achievementinstance.operation.AchievementInstanceSaveMembersInjector;
import velrato.android.common.structure.domain.db.achievementinstance.operation.SaveAchievementInstance;
import velrato.android.common.structure.domain.homescreen.store.CustomHomeScreenInserter;
import velrato.android.common.structure.domain.homescreen.store.CustomHomeScreenInserterMembersInjector;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinitionMapper;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinitionMapperFactory;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstanceMapper;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstanceMapperFactory;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;
import velrato.android.common.structure.domain.model.activity.ActivityMapperFactory;
import velrato.android.common.structure.domain.model.activity.ActivityMapperMembersInjector;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinitionMapper;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinitionMapperProvider;
import velrato.android.common.structure.domain.model.banner.BannerMapper;
import velrato.android.common.structure.domain.model.banner.BannerMapper_Factory;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapperFactory;
import velrato.android.common.structure.domain.model.club.ClubMapper;
import velrato.android.common.structure.domain.model.club.ClubMapperFactory;
import velrato.android.common.structure.domain.model.club.ClubMapperMembersInjector;
import velrato.android.common.structure.domain.model.club.customhomescreen.CustomHomeScreenSettingsMapper;
import velrato.android.common.structure.domain.model.club.customhomescreen.CustomHomeScreenSettingsProvider;
import velrato.android.common.structure.domain.model.club.feature.ClubFeatureMapper;
import velrato.android.common.structure.domain.model.club.feature.ClubFeatureProvider;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItemMapper;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItemProvider;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinitionMapper;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinitionMapperMembersInjector;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinitionMapperProvider;
import velrato.android.common.structure.domain.model.userprofile.UserProfileMapper;
import velrato.android.common.structure.domain.model.userprofile.UserProfileProvider;
import velrato.android.common.structure.domain.navigationitem.operation.ReplaceNavigationItemOperation;
import velrato.android.common.structure.domain.navigationitem.operation.ReplaceNavigationItemOperationFactory;
import velrato.android.common.structure.domain.plan.write.PlanDefinitionSaver;
import velrato.android.common.structure.domain.plan.write.PlanDefinitionSaverMembersInjector;
import velrato.android.common.structure.domain.profile.cache.ProfileWriteTask;
import velrato.android.common.structure.domain.profile.cache.ProfileWriteTaskMembersInjector;

// Component that injects the database writers, backed by the application component.
public final class ApiProvider {
    private Provider<ActivityDefinitionMapper> activityDefinitionMapperProvider;
    private MembersInjector<ActivityDefinitionInserter> activityDefinitionInserterMembersInjector;
    private Provider<BannerMapper> bannerMapperProvider;
    private MembersInjector<InsertBanners> insertBannersMembersInjector;
    private Provider<BodyMetricDefinitionMapper> bodyMetricDefinitionMapperProvider;
    private MembersInjector<ReplaceBodyMetricDefinitionTask> replaceBodyMetricDefinitionTaskMembersInjector;
    /**
     * Shared by two consumers: the ClubMapper injector and the ClubFeatureSave injector both
     * receive this one provider object.
     */
    private Provider<ClubFeatureMapper> clubFeatureMapperProvider;
    private MembersInjector<ClubMapper> clubMapperMembersInjector;
    private Provider<ClubMapper> clubMapperProvider;
    private MembersInjector<ClubSave> clubSaveMembersInjector;
    private MembersInjector<ClubFeatureSave> clubFeatureSaveMembersInjector;
    private Provider<AchievementDefinitionMapper> achievementDefinitionMapperProvider;
    private MembersInjector<SaveAchievementDefinition> saveAchievementDefinitionMembersInjector;
    private Provider<AchievementInstanceMapper> achievementInstanceMapperProvider;
    private MembersInjector<SaveAchievementInstance> saveAchievementInstanceMembersInjector;
    private Provider<CustomHomeScreenSettingsMapper> customHomeScreenSettingsMapperProvider;
    private MembersInjector<CustomHomeScreenInserter> customHomeScreenInserterMembersInjector;
    private Provider<NavigationItemMapper> navigationItemMapperProvider;
    private MembersInjector<ReplaceNavigationItemOperation> replaceNavigationItemOperationMembersInjector;
    /**
     * The three unit providers are anonymous Factory instances that forward to the
     * ApplicationComponent, and they feed only the ActivityMapper injector.
     */
    private Provider<SpeedUnit> speedUnitProvider;
    private Provider<DistanceUnit> distanceUnitProvider;
    private Provider<WeightUnit> weightUnitProvider;
    private MembersInjector<ActivityMapper> activityMapperMembersInjector;
    /**
     * Passed to two injectors directly, the plan definition mapper injector and the plan
     * definition saver injector. The saver's injector therefore gets it both directly and wrapped
     * inside planDefinitionMapperProvider.
     */
    private Provider<ActivityMapper> activityMapperProvider;
    private MembersInjector<PlanDefinitionMapper> planDefinitionMapperMembersInjector;
    private Provider<PlanDefinitionMapper> planDefinitionMapperProvider;
    private MembersInjector<PlanDefinitionSaver> planDefinitionSaverMembersInjector;
    private Provider<UserProfileMapper> userProfileMapperProvider;
    private MembersInjector<ProfileWriteTask> profileWriteTaskMembersInjector;

    /**
     * Only reachable from Builder.build, which has already checked the required parts.
     */
    private ApiProvider(Builder builder) {
        // Checked only with Java assertions enabled; the Builder path always passes itself here.
        assert builder != null;
        // All wiring happens inside construction, so a half-built component is never returned.
        initialize(builder);
    }

    /**
     * Entry point for building the component.
     */
    public static Builder builder() {
        // Each call yields a fresh Builder. Components built from different builders each run
        // initialize and get their own provider and injector objects.
        return new Builder();
    }

    /**
     * Order matters here: each create call receives the provider objects as they are at that
     * moment, so a provider must be assigned before any later line passes it on.
     */
    private void initialize(final Builder builder) {
        // Created before the inserter injector so that injector receives a real provider; swapping
        // the two assignments would pass null.
        this.activityDefinitionMapperProvider =
                ActivityDefinitionMapperProvider.create(MembersInjectors.noOp());
        this.activityDefinitionInserterMembersInjector =
                ActivityDefinitionInserterMembersInjector.create(MembersInjectors.noOp(), activityDefinitionMapperProvider);
        // Same two-step pattern as the activity-definition pair: the mapper provider first, then
        // the injector that receives it.
        this.bannerMapperProvider =
                BannerMapper_Factory.create(MembersInjectors.noOp());
        this.insertBannersMembersInjector =
                InsertBannersMembersInjector.create(MembersInjectors.noOp(), bannerMapperProvider);
        // Obtained through getInstance with no arguments, unlike the neighbouring mapper factories
        // that are given a no-op injector.
        this.bodyMetricDefinitionMapperProvider =
                BodyMetricDefinitionMapperFactory.getInstance();
        this.replaceBodyMetricDefinitionTaskMembersInjector =
                ReplaceBodyMetricDefinitionTask_MembersInjector.create(MembersInjectors.noOp(), bodyMetricDefinitionMapperProvider);
        this.clubFeatureMapperProvider =
                ClubFeatureProvider.provide(MembersInjectors.noOp());
        // For example, inject(ClubSave) uses clubSaveMembersInjector. That injector was given
        // clubMapperProvider, which wraps this injector, which holds clubFeatureMapperProvider.
        // The chain must therefore be built in exactly this top-to-bottom order.
        this.clubMapperMembersInjector =
                ClubMapperMembersInjector.create(MembersInjectors.noOp(), clubFeatureMapperProvider);
        // If this ran before the previous assignment, ClubMapperFactory.create would receive null,
        // because that field would still be unset.
        this.clubMapperProvider =
                ClubMapperFactory.create(clubMapperMembersInjector);
        this.clubSaveMembersInjector =
                ClubSaveFactory.create(MembersInjectors.noOp(), clubMapperProvider);
        this.clubFeatureSaveMembersInjector =
                ClubFeatureSaveFactory.create(MembersInjectors.noOp(), clubFeatureMapperProvider);
        this.achievementDefinitionMapperProvider =
                AchievementDefinitionMapperFactory.create(MembersInjectors.noOp());
        this.saveAchievementDefinitionMembersInjector =
                AchievementDefinitionSaveMembersInjector.create(MembersInjectors.noOp(), achievementDefinitionMapperProvider);
        this.achievementInstanceMapperProvider =
                AchievementInstanceMapperFactory.create(MembersInjectors.noOp());
        this.saveAchievementInstanceMembersInjector =
                AchievementInstanceSaveMembersInjector.create(MembersInjectors.noOp(), achievementInstanceMapperProvider);
        // Made by provide rather than create, but passed on to the inserter's injector in the same
        // way.
        this.customHomeScreenSettingsMapperProvider =
                CustomHomeScreenSettingsProvider.provide(MembersInjectors.noOp());
        this.customHomeScreenInserterMembersInjector =
                CustomHomeScreenInserterMembersInjector.create(MembersInjectors.noOp(), customHomeScreenSettingsMapperProvider);
        // Takes no supertype injector, unlike the other provider calls here.
        this.navigationItemMapperProvider =
                NavigationItemProvider.provide();
        this.replaceNavigationItemOperationMembersInjector =
                ReplaceNavigationItemOperationFactory.create(MembersInjectors.noOp(), navigationItemMapperProvider);
        // The anonymous class copies builder.applicationComponent into its own field when it is
        // constructed here, so a later change to the Builder does not reach this factory.
        this.speedUnitProvider =
                new Factory<SpeedUnit>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public SpeedUnit get() {
                        // Each get queries the component again; this factory keeps no copy of the
                        // unit.
                        SpeedUnit provided = applicationComponent.speedUnit();
                        // A null unit from the component becomes an immediate NullPointerException
                        // rather than a null value inside the injected mapper.
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // Same pattern as the speed unit factory: a fresh component call on each get and a
        // NullPointerException on null.
        this.distanceUnitProvider =
                new Factory<DistanceUnit>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public DistanceUnit get() {
                        DistanceUnit provided = applicationComponent.distanceUnit();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        this.weightUnitProvider =
                new Factory<WeightUnit>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public WeightUnit get() {
                        WeightUnit provided = applicationComponent.weightUnit();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // Built only after all three unit providers exist, because create receives their
        // references as they stand at this moment.
        this.activityMapperMembersInjector =
                ActivityMapperMembersInjector.create(MembersInjectors.noOp(), speedUnitProvider, distanceUnitProvider, weightUnitProvider);
        this.activityMapperProvider =
                ActivityMapperFactory.create(activityMapperMembersInjector);
        // Unlike the neighbouring create calls, this one gets no no-op supertype injector, only
        // the activity mapper provider.
        this.planDefinitionMapperMembersInjector =
                PlanDefinitionMapperMembersInjector.create(activityMapperProvider);
        this.planDefinitionMapperProvider =
                PlanDefinitionMapperProvider.create(planDefinitionMapperMembersInjector);
        // Receives both the plan definition and activity mapper providers, so it must come after
        // both are assigned.
        this.planDefinitionSaverMembersInjector =
                PlanDefinitionSaverMembersInjector.create(MembersInjectors.noOp(), planDefinitionMapperProvider, activityMapperProvider);
        this.userProfileMapperProvider =
                UserProfileProvider.provide(MembersInjectors.noOp());
        // Last in the chain: no later line reads this field, so further injectors can follow it
        // without reordering.
        this.profileWriteTaskMembersInjector =
                ProfileWriteTaskMembersInjector.create(MembersInjectors.noOp(), userProfileMapperProvider);
    }

    /**
     * Each inject overload only forwards to its matching injector. Java picks the overload from
     * the argument's static type, so a writer held under a supertype reference matches none of
     * them and does not compile.
     */
    public void inject(ActivityDefinitionInserter activityDefinitionInserter) {
        activityDefinitionInserterMembersInjector.injectMembers(activityDefinitionInserter);
    }

    public void inject(InsertBanners insertBanners) {
        insertBannersMembersInjector.injectMembers(insertBanners);
    }

    public void inject(ReplaceBodyMetricDefinitionTask replaceBodyMetricDefinitionTask) {
        replaceBodyMetricDefinitionTaskMembersInjector.injectMembers(replaceBodyMetricDefinitionTask);
    }

    /**
     * Reaches the deepest chain in this class, through the club mapper to the club feature mapper.
     */
    public void inject(ClubSave clubSave) {
        clubSaveMembersInjector.injectMembers(clubSave);
    }

    public void inject(ClubFeatureSave clubFeatureSave) {
        clubFeatureSaveMembersInjector.injectMembers(clubFeatureSave);
    }

    public void inject(SaveAchievementDefinition saveAchievementDefinition) {
        saveAchievementDefinitionMembersInjector.injectMembers(saveAchievementDefinition);
    }

    public void inject(SaveAchievementInstance saveAchievementInstance) {
        saveAchievementInstanceMembersInjector.injectMembers(saveAchievementInstance);
    }

    public void inject(CustomHomeScreenInserter customHomeScreenInserter) {
        customHomeScreenInserterMembersInjector.injectMembers(customHomeScreenInserter);
    }

    public void inject(ReplaceNavigationItemOperation replaceNavigationItemOperation) {
        replaceNavigationItemOperationMembersInjector.injectMembers(replaceNavigationItemOperation);
    }

    /**
     * Uses the injector built from both the plan definition and activity mapper providers.
     */
    public void inject(PlanDefinitionSaver planDefinitionSaver) {
        planDefinitionSaverMembersInjector.injectMembers(planDefinitionSaver);
    }

    public void inject(ProfileWriteTask profileWriteTask) {
        profileWriteTaskMembersInjector.injectMembers(profileWriteTask);
    }

    /**
     * Holds the parts the component is built from until build.
     */
    public static final class Builder {
        /**
         * Null until appComponent or applicationComponent is called, and build refuses to continue
         * while it is null.
         */
        private ApplicationComponent applicationComponent;

        /**
         * Private, so builder() is the only way to get one.
         */
        private Builder() {
        }

        /**
         * Can be called more than once; each call makes a separate ApiProvider over the same
         * ApplicationComponent.
         */
        public ApiProvider build() {
            // For example, builder().build() with no component set ends here with
            // IllegalStateException, before any provider is created.
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new ApiProvider(this);
        }

        /**
         * Does the same as applicationComponent: both reject null with a NullPointerException
         * naming the argument and overwrite any earlier value. The last call before build
         * therefore wins.
         */
        public Builder appComponent(ApplicationComponent applicationComponent) {
            // Failing in the setter points at the caller who passed null, instead of waiting for
            // build's generic state error.
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }

        /**
         * Alias of appComponent with identical behaviour; either name may be used.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
