/*
 * Wires an injector for InsertActivityInstance whose speed, distance and weight units come from an
 * already built ApplicationComponent. The Builder requires that component. initialize wraps three
 * of its accessors in providers, feeds them to the ActivityMapper injector, and passes the mapper
 * provider on to the InsertActivityInstance injector. inject then fills the fields of an instance
 * the caller has already constructed.
 */
package velrato.android.common.structure.injection.component;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.SpeedUnit;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.domain.db.activity.operation.InsertActivityInstance;
import velrato.android.common.structure.domain.db.activity.operation.InsertActivityInstanceMembersInjector;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;
import velrato.android.common.structure.domain.model.activity.ActivityMapperFactory;
import velrato.android.common.structure.domain.model.activity.ActivityMapperMembersInjector;

// Component that injects the activity instance insert operation, backed by the application
// component.
public final class DaggerDatabaseComponent {
    /**
     * The three unit providers only pass calls through to the application component; this class
     * creates none of its own.
     */
    private Provider<SpeedUnit> speedUnitProvider;
    private Provider<DistanceUnit> distanceUnitProvider;
    private Provider<WeightUnit> weightUnitProvider;
    private MembersInjector<ActivityMapper> activityMapperMembersInjector;
    private Provider<ActivityMapper> activityMapperProvider;
    private MembersInjector<InsertActivityInstance> insertActivityInstanceMembersInjector;

    /**
     * Only reachable from Builder.build, which has already checked the required parts.
     */
    private DaggerDatabaseComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point for building the component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each create call receives the provider objects as they are at that
     * moment, so a provider must be assigned before any later line passes it on.
     */
    private void initialize(final Builder builder) {
        this.speedUnitProvider =
                new Factory<SpeedUnit>() {
                    // Each wrapper keeps the component it was given at initialize time and asks it
                    // again on every get.
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public SpeedUnit get() {
                        SpeedUnit provided = applicationComponent.speedUnit();
                        // A null from the application component fails here with
                        // NullPointerException instead of reaching ActivityMapper.
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // Same pass-through pattern, over distanceUnit().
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
        // Same pass-through pattern, over weightUnit().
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
        // Must follow the three unit providers. noOp fills the first argument, so only the unit
        // fields are injected.
        this.activityMapperMembersInjector =
                ActivityMapperMembersInjector.create(MembersInjectors.noOp(), speedUnitProvider, distanceUnitProvider, weightUnitProvider);
        // Each ActivityMapper from this provider is filled with the three units through the
        // injector above.
        this.activityMapperProvider =
                ActivityMapperFactory.create(activityMapperMembersInjector);
        // The last link: an InsertActivityInstance receives ActivityMapper instances through this
        // provider.
        this.insertActivityInstanceMembersInjector =
                InsertActivityInstanceMembersInjector.create(MembersInjectors.noOp(), activityMapperProvider);
    }

    /**
     * Only fills fields through the injector chain; the instance itself must be created by the
     * caller.
     */
    public void inject(InsertActivityInstance insertActivityInstance) {
        insertActivityInstanceMembersInjector.injectMembers(insertActivityInstance);
    }

    /**
     * Holds the parts the component is built from until build.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public DaggerDatabaseComponent build() {
            // The only required part; build fails with IllegalStateException if it was never set.
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerDatabaseComponent(this);
        }

        /**
         * Rejects null at once and returns this; a second call replaces the first component.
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
