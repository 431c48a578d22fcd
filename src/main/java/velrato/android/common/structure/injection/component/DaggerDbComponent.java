/*
 * Wires an injector for BodyMetricSyncer out of a chain of body metric helpers, taking the display
 * unit and measurement system from an already built ApplicationComponent. initialize first builds
 * the definition store. It then builds the two unit providers and the three converters and joins
 * them all in BodyMetricUnitConverter. That converter and the store go into BodyMetricMapper, and
 * the mapper provider goes into the syncer's injector. The definition store provider is shared by
 * the unit converter and the mapper. inject only fills the fields of a syncer the caller has
 * already constructed.
 */
package velrato.android.common.structure.injection.component;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStoreInjector;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStoreProvider;
import velrato.android.common.structure.domain.bodymetrics.write.BodyMetricSyncer;
import velrato.android.common.structure.domain.bodymetrics.write.BodyMetricSyncerInjector;
import velrato.android.common.structure.domain.conversion.DistanceConverter;
import velrato.android.common.structure.domain.conversion.DistanceConverterFactory;
import velrato.android.common.structure.domain.conversion.LengthConverter;
import velrato.android.common.structure.domain.conversion.LengthConverterFactory;
import velrato.android.common.structure.domain.conversion.WeightConverter;
import velrato.android.common.structure.domain.conversion.WeightConverterFactory;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper_Factory;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper_MembersInjector;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter_Factory;
import velrato.android.common.structure.domain.model.bodymetric.ModelMembersInjector;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapperFactory;
import velrato.android.common.structure.domain.units.DisplayUnit;
import velrato.android.common.structure.domain.units.MeasurementSystem;

// Component that injects the body metric syncer, backed by the application component.
public final class DaggerDbComponent {
    /**
     * Of all the providers here, only displayUnitProvider and measurementSystemProvider reach into
     * the application component.
     */
    private Provider<BodyMetricDefinitionMapper> bodyMetricDefinitionMapperProvider;
    private MembersInjector<BodyMetricDefinitionStore> bodyMetricDefinitionStoreMembersInjector;
    private Provider<BodyMetricDefinitionStore> bodyMetricDefinitionStoreProvider;
    private Provider<DisplayUnit> displayUnitProvider;
    private Provider<MeasurementSystem> measurementSystemProvider;
    private Provider<WeightConverter> weightConverterProvider;
    private Provider<LengthConverter> lengthConverterProvider;
    private Provider<DistanceConverter> distanceConverterProvider;
    private MembersInjector<BodyMetricUnitConverter> bodyMetricUnitConverterMembersInjector;
    private Provider<BodyMetricUnitConverter> bodyMetricUnitConverterProvider;
    private MembersInjector<BodyMetricMapper> bodyMetricMapperMembersInjector;
    private Provider<BodyMetricMapper> bodyMetricMapperProvider;
    private MembersInjector<BodyMetricSyncer> bodyMetricSyncerMembersInjector;

    /**
     * Only reachable from Builder.build, which has already checked the required parts.
     */
    private DaggerDbComponent(Builder builder) {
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
        // Takes no inputs, so it can be the first link of the chain.
        this.bodyMetricDefinitionMapperProvider =
                BodyMetricDefinitionMapperFactory.getInstance();
        // noOp fills the first argument, so only the definition mapper is injected into the store.
        this.bodyMetricDefinitionStoreMembersInjector =
                BodyMetricDefinitionStoreInjector.create(MembersInjectors.noOp(), bodyMetricDefinitionMapperProvider);
        // Must exist before both the unit converter injector and the mapper injector, which share
        // this one provider.
        this.bodyMetricDefinitionStoreProvider =
                BodyMetricDefinitionStoreProvider.create(bodyMetricDefinitionStoreMembersInjector);
        this.displayUnitProvider =
                new Factory<DisplayUnit>() {
                    // Keeps the component given to the Builder and asks its displayUnit() on every
                    // get.
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public DisplayUnit get() {
                        DisplayUnit provided = applicationComponent.displayUnit();
                        // A null unit fails here with NullPointerException instead of reaching the
                        // converter.
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // Same pass-through pattern, over measurementSystem().
        this.measurementSystemProvider =
                new Factory<MeasurementSystem>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public MeasurementSystem get() {
                        MeasurementSystem provided = applicationComponent.measurementSystem();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // None of the three converter factories takes an argument, so they depend on nothing else
        // in this component.
        this.weightConverterProvider =
                WeightConverterFactory.create();
        this.lengthConverterProvider =
                LengthConverterFactory.create();
        this.distanceConverterProvider =
                DistanceConverterFactory.create();
        // Unlike the other injectors here, this one takes no noOp first argument; it takes six
        // providers, which must all be assigned by this point. Since each has a different Provider
        // type, passing them in the wrong order fails to compile.
        this.bodyMetricUnitConverterMembersInjector =
                ModelMembersInjector.create(displayUnitProvider, measurementSystemProvider, weightConverterProvider, lengthConverterProvider, distanceConverterProvider, bodyMetricDefinitionStoreProvider);
        this.bodyMetricUnitConverterProvider =
                BodyMetricUnitConverter_Factory.create(bodyMetricUnitConverterMembersInjector);
        // The mapper gets the definition store directly as well as through the unit converter.
        this.bodyMetricMapperMembersInjector =
                BodyMetricMapper_MembersInjector.create(MembersInjectors.noOp(), bodyMetricDefinitionStoreProvider, bodyMetricUnitConverterProvider);
        this.bodyMetricMapperProvider =
                BodyMetricMapper_Factory.create(bodyMetricMapperMembersInjector);
        // The final link: a BodyMetricSyncer receives BodyMetricMapper instances through this
        // provider.
        this.bodyMetricSyncerMembersInjector =
                BodyMetricSyncerInjector.create(MembersInjectors.noOp(), bodyMetricMapperProvider);
    }

    /**
     * Only fills fields; the caller creates the syncer and passes it here.
     */
    public void inject(BodyMetricSyncer bodyMetricSyncer) {
        bodyMetricSyncerMembersInjector.injectMembers(bodyMetricSyncer);
    }

    /**
     * Holds the parts the component is built from until build.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public DaggerDbComponent build() {
            // The only required part; build fails with IllegalStateException if it was never set.
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerDbComponent(this);
        }

        /**
         * This setter is named appComponent, while DaggerDatabaseComponent's builder names the
         * same setting applicationComponent. It rejects null and returns this.
         */
        public Builder appComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
