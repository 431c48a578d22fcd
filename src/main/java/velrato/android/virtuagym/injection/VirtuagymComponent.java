/*
 * Builds the object graph that fills the fields of five helper types from one application
 * component, and exposes it through paired inject methods. Builder collects the application
 * component, and build hands it to initialize. initialize creates every provider and members
 * injector once, in dependency order, and keeps them in fields. Values owned by the application
 * component (units, profile preferences, database) are fetched from it on each get call, while
 * every other provider is wired from fields assigned earlier. After construction the fields are
 * only read, by the inject methods, each of which passes its target to the matching injector.
 */
package velrato.android.virtuagym.injection;

import android.database.sqlite.SQLiteDatabase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.SpeedUnit;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQueryFactory;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQueryMembersInjector;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStoreFactory;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStoreMembersInjector;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQueryFactory;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQueryMembersInjector;
import velrato.android.common.structure.domain.instruction.query.InstructionCursorMapper;
import velrato.android.common.structure.domain.instruction.query.InstructionCursorMapperProvider;
import velrato.android.common.structure.domain.instruction.query.InstructionsQuery;
import velrato.android.common.structure.domain.instruction.query.InstructionsQueryMembersInjector;
import velrato.android.common.structure.domain.instruction.query.InstructionsQueryProvider;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;
import velrato.android.common.structure.domain.model.activity.ActivityMapperFactory;
import velrato.android.common.structure.domain.model.activity.ActivityMapperMembersInjector;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinitionMapper;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinitionMapperProvider;
import velrato.android.common.structure.domain.model.workout.ActivityMerger;
import velrato.android.common.structure.domain.model.workout.ActivityMerger_Factory;
import velrato.android.common.structure.domain.model.workout.ActivityMerger_MembersInjector;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimatorMembersInjector;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimatorProvider;
import velrato.android.common.structure.domain.model.workout.WorkoutLoader;
import velrato.android.common.structure.domain.model.workout.WorkoutLoaderMembersInjector;
import velrato.android.common.structure.domain.model.workout.WorkoutLoaderProvider;
import velrato.android.common.structure.injection.component.ApplicationComponent;
import velrato.android.virtuagym.db.actinst.ActInstCopier;
import velrato.android.virtuagym.db.actinst.ActInstCopierMembersInjector;
import velrato.android.virtuagym.ui.ActivityCountLoader;
import velrato.android.virtuagym.ui.ActivityCountLoaderMembersInjector;
import velrato.android.virtuagym.ui.ActivityInstanceCounter;
import velrato.android.virtuagym.ui.ActivityInstanceCounterMembersInjector;
import velrato.android.virtuagym.ui.WorkoutPlanSaver;
import velrato.android.virtuagym.ui.WorkoutPlanSaverMembersInjector;
import velrato.android.virtuagym.ui.workoutDetail.WorkoutScheduler;
import velrato.android.virtuagym.ui.workoutDetail.WorkoutSchedulerInjector;

// Component that injects the UI helper objects listed in UiInjector, backed by the application
// component.
public final class VirtuagymComponent implements UiInjector {
    /**
     * Bridges to the application component; all three are assigned in initialize before the mapper
     * injector that takes them is created.
     */
    private Provider<SpeedUnit> speedUnitProvider;
    private Provider<DistanceUnit> distanceUnitProvider;
    private Provider<WeightUnit> weightUnitProvider;
    /**
     * Members injector and provider pairs: each injector holds the providers for one type's
     * fields, and the provider on the next line is created from that injector.
     */
    private MembersInjector<ActivityMapper> activityMapperMembersInjector;
    private Provider<ActivityMapper> activityMapperProvider;
    private MembersInjector<ActivityInstanceQuery> activityInstanceQueryMembersInjector;
    private Provider<ActivityInstanceQuery> activityInstanceQueryProvider;
    private Provider<ActivityDefinitionMapper> activityDefinitionMapperProvider;
    private MembersInjector<ActivityDefinitionQuery> activityDefinitionQueryMembersInjector;
    private Provider<ActivityDefinitionQuery> activityDefinitionQueryProvider;
    private Provider<InstructionCursorMapper> instructionCursorMapperProvider;
    private MembersInjector<InstructionsQuery> instructionsQueryMembersInjector;
    private Provider<InstructionsQuery> instructionsQueryProvider;
    private MembersInjector<ActivityMerger> activityMergerMembersInjector;
    private Provider<ActivityMerger> activityMergerProvider;
    private Provider<ProfilePreferences> profilePreferencesProvider;
    private MembersInjector<WorkoutEstimator> workoutEstimatorMembersInjector;
    private Provider<WorkoutEstimator> workoutEstimatorProvider;
    private MembersInjector<WorkoutLoader> workoutLoaderMembersInjector;
    private Provider<WorkoutLoader> workoutLoaderProvider;
    private MembersInjector<ActInstCopier> actInstCopierMembersInjector;
    /**
     * Assigned after the workout providers but before the three injectors that take it, which is
     * the only ordering this bridge needs.
     */
    private Provider<SQLiteDatabase> databaseProvider;
    private MembersInjector<ActivityInstanceStore> activityInstanceStoreMembersInjector;
    private Provider<ActivityInstanceStore> activityInstanceStoreProvider;
    /**
     * Together with actInstCopierMembersInjector, these are the injectors the public inject
     * methods use; none of the five target types has a provider here, so the component only fills
     * in instances made elsewhere.
     */
    private MembersInjector<ActivityInstanceCounter> activityInstanceCounterMembersInjector;
    private MembersInjector<WorkoutPlanSaver> workoutPlanSaverMembersInjector;
    private MembersInjector<ActivityCountLoader> activityCountLoaderMembersInjector;
    private MembersInjector<WorkoutScheduler> workoutSchedulerMembersInjector;

    /**
     * Only reachable from Builder.build, which has already checked the required parts.
     */
    private VirtuagymComponent(Builder builder) {
        // Checked only when the JVM runs with assertions enabled; otherwise a null builder fails
        // at the first builder field read in initialize.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point for building the component.
     */
    public static Builder builder() {
        // Each call returns a fresh Builder with no application component, so build fails until a
        // setter has been called.
        return new Builder();
    }

    /**
     * Order matters here: each create call receives the provider objects as they are at that
     * moment, so a provider must be assigned before any later line passes it on.
     */
    private void initialize(final Builder builder) {
        // The field initializer copies builder.applicationComponent when this anonymous factory is
        // created, so later setter calls on the same builder do not reach a component that is
        // already built.
        this.speedUnitProvider =
                new Factory<SpeedUnit>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public SpeedUnit get() {
                        // The application component is asked again on every get; nothing here
                        // stores the result, so whether callers share one instance depends on the
                        // application component.
                        SpeedUnit provided = applicationComponent.speedUnit();
                        // A null from the application component becomes an immediate
                        // NullPointerException rather than a null injected into some field later.
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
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
        // MembersInjectors.noOp() injects nothing, so the first argument adds no fields; the three
        // unit providers passed after it must already be assigned.
        this.activityMapperMembersInjector =
                ActivityMapperMembersInjector.create(MembersInjectors.noOp(), speedUnitProvider, distanceUnitProvider, weightUnitProvider);
        // Receives the injector object just created; reassigning the injector field afterwards
        // would not change the injector this provider already holds.
        this.activityMapperProvider =
                ActivityMapperFactory.create(activityMapperMembersInjector);
        this.activityInstanceQueryMembersInjector =
                ActivityInstanceQueryMembersInjector.create(MembersInjectors.noOp(), activityMapperProvider);
        this.activityInstanceQueryProvider =
                ActivityInstanceQueryFactory.create(activityInstanceQueryMembersInjector);
        // The definition mapper takes no providers of its own here, so it can be created before
        // the definition query injector that needs it.
        this.activityDefinitionMapperProvider =
                ActivityDefinitionMapperProvider.create(MembersInjectors.noOp());
        this.activityDefinitionQueryMembersInjector =
                ActivityDefinitionQueryMembersInjector.create(MembersInjectors.noOp(), activityDefinitionMapperProvider);
        this.activityDefinitionQueryProvider =
                ActivityDefinitionQueryFactory.create(activityDefinitionQueryMembersInjector);
        this.instructionCursorMapperProvider =
                InstructionCursorMapperProvider.create(MembersInjectors.noOp());
        this.instructionsQueryMembersInjector =
                InstructionsQueryMembersInjector.create(instructionCursorMapperProvider);
        this.instructionsQueryProvider =
                InstructionsQueryProvider.create(instructionsQueryMembersInjector);
        // The merger depends only on activity instance queries, so it can be wired as soon as
        // activityInstanceQueryProvider exists.
        this.activityMergerMembersInjector =
                ActivityMerger_MembersInjector.create(activityInstanceQueryProvider);
        this.activityMergerProvider =
                ActivityMerger_Factory.create(activityMergerMembersInjector);
        // Profile preferences come from the userProfile method of the application component, the
        // one bridge whose method name differs from its type name.
        this.profilePreferencesProvider =
                new Factory<ProfilePreferences>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public ProfilePreferences get() {
                        ProfilePreferences provided = applicationComponent.userProfile();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // Reuses both query providers; profilePreferencesProvider has to be assigned just above
        // for this line to receive it.
        this.workoutEstimatorMembersInjector =
                WorkoutEstimatorMembersInjector.create(activityInstanceQueryProvider, activityDefinitionQueryProvider, profilePreferencesProvider);
        this.workoutEstimatorProvider =
                WorkoutEstimatorProvider.create(workoutEstimatorMembersInjector);
        // Widest fan-in in the graph: five providers. Through activityInstanceQueryProvider and
        // then activityMapperProvider, it also depends on the speedUnit, distanceUnit and
        // weightUnit bridges.
        this.workoutLoaderMembersInjector =
                WorkoutLoaderMembersInjector.create(activityInstanceQueryProvider, activityDefinitionQueryProvider, instructionsQueryProvider, activityMergerProvider, workoutEstimatorProvider);
        this.workoutLoaderProvider =
                WorkoutLoaderProvider.create(workoutLoaderMembersInjector);
        // ActInstCopier receives the loader and estimator providers, but no database provider.
        this.actInstCopierMembersInjector =
                ActInstCopierMembersInjector.create(workoutLoaderProvider, workoutEstimatorProvider);
        this.databaseProvider =
                new Factory<SQLiteDatabase>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public SQLiteDatabase get() {
                        SQLiteDatabase provided = applicationComponent.database();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // Shares activityMapperProvider with the activity instance query wiring and adds the
        // definition query and estimator providers; all three are assigned above.
        this.activityInstanceStoreMembersInjector =
                ActivityInstanceStoreMembersInjector.create(MembersInjectors.noOp(), activityMapperProvider, activityDefinitionQueryProvider, workoutEstimatorProvider);
        this.activityInstanceStoreProvider =
                ActivityInstanceStoreFactory.create(activityInstanceStoreMembersInjector);
        // The counter, plan saver and count loader take the same four providers in the same order,
        // so an argument change to one of these three lines is not carried over to the others.
        this.activityInstanceCounterMembersInjector =
                ActivityInstanceCounterMembersInjector.create(databaseProvider, workoutLoaderProvider, workoutEstimatorProvider, activityInstanceStoreProvider);
        this.workoutPlanSaverMembersInjector =
                WorkoutPlanSaverMembersInjector.create(databaseProvider, workoutLoaderProvider, workoutEstimatorProvider, activityInstanceStoreProvider);
        this.activityCountLoaderMembersInjector =
                ActivityCountLoaderMembersInjector.create(databaseProvider, workoutLoaderProvider, workoutEstimatorProvider, activityInstanceStoreProvider);
        // Needs only the store provider; created last because nothing else here reads this
        // injector.
        this.workoutSchedulerMembersInjector =
                WorkoutSchedulerInjector.create(activityInstanceStoreProvider);
    }

    @Override
    public void injectActInstCopier(ActInstCopier actInstCopier) {
        // Sets the fields of an object the caller already owns and returns nothing; the component
        // never creates an ActInstCopier itself.
        actInstCopierMembersInjector.injectMembers(actInstCopier);
    }

    @Override
    public void injectActivityInstanceCounter(ActivityInstanceCounter activityInstanceCounter) {
        activityInstanceCounterMembersInjector.injectMembers(activityInstanceCounter);
    }

    @Override
    public void injectWorkoutPlanSaver(WorkoutPlanSaver workoutPlanSaver) {
        workoutPlanSaverMembersInjector.injectMembers(workoutPlanSaver);
    }

    @Override
    public void injectActivityCountLoader(ActivityCountLoader activityCountLoader) {
        activityCountLoaderMembersInjector.injectMembers(activityCountLoader);
    }

    @Override
    public void injectWorkoutScheduler(WorkoutScheduler workoutScheduler) {
        workoutSchedulerMembersInjector.injectMembers(workoutScheduler);
    }

    /**
     * Overload that routes to injectActInstCopier, so both names reach the same injector.
     */
    public void inject(ActInstCopier actInstCopier) {
        injectActInstCopier(actInstCopier);
    }

    /**
     * Same routing for the counter, through injectActivityInstanceCounter.
     */
    public void inject(ActivityInstanceCounter activityInstanceCounter) {
        injectActivityInstanceCounter(activityInstanceCounter);
    }

    /**
     * Same routing for the plan saver.
     */
    public void inject(WorkoutPlanSaver workoutPlanSaver) {
        injectWorkoutPlanSaver(workoutPlanSaver);
    }

    /**
     * Same routing for the count loader.
     */
    public void inject(ActivityCountLoader activityCountLoader) {
        injectActivityCountLoader(activityCountLoader);
    }

    /**
     * Same routing for the scheduler, whose injector holds only the store provider.
     */
    public void inject(WorkoutScheduler workoutScheduler) {
        injectWorkoutScheduler(workoutScheduler);
    }

    /**
     * Holds the parts the component is built from until build.
     */
    public static final class Builder {
        /**
         * Stays null until one of the two setters runs; both setters reject null, so build only
         * has to catch the case where neither was called.
         */
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * May be called more than once; each call yields a new component with its own providers,
         * all built around the same application component.
         */
        public VirtuagymComponent build() {
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new VirtuagymComponent(this);
        }

        /**
         * Same effect as applicationComponent below; whichever of the two is called last sets the
         * field.
         */
        public Builder appComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }

        /**
         * Returns this so calls chain, as in builder().applicationComponent(app).build().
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
