/*
 * Fills the dependency fields of a NeoHealthOneService after the platform creates it, following
 * the Dagger MembersInjector contract. The constructor stores one Provider per field plus an
 * injector for the Service supertype. injectMembers first runs that supertype injector, then calls
 * each provider once and writes the result straight into the matching package-visible field of the
 * service. The static create method only forwards to the constructor, so both ways of building
 * produce identical injectors.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.service;

import android.app.Service;

import com.squareup.otto.Bus;
import dagger.MembersInjector;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.HealthMetricsMapper;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneConnection;
import javax.inject.Provider;

public final class NeoHealthOneServiceMembersInjector implements MembersInjector<NeoHealthOneService> {
    /**
     * Handles members declared on Service itself; it runs before any of this class's own fields
     * are set.
     */
    private final MembersInjector<Service> serviceInjector;
    /**
     * Each provider below is read once per injectMembers call; whether repeated calls return the
     * same object depends on the provider's binding, not on this class.
     */
    private final Provider<GattConnection> gattProvider;
    private final Provider<NeoHealthGattCallback> callbackProvider;
    private final Provider<PacketSender> senderProvider;
    private final Provider<HealthMetricsMapper> activityMapperProvider;
    private final Provider<BodyMetricRepository> metricsSaverProvider;
    private final Provider<Bus> eventBusProvider;
    private final Provider<NeoHealthOneConnection> neoHealthOneConnectionProvider;
    private final Provider<ProfilePreferences> profilePreferencesProvider;
    private final Provider<DistanceUnit> distanceUnitProvider;
    private final Provider<ActivityInstanceQuery> activityInstanceQueryProvider;
    private final Provider<ActivityDefinitionQuery> activityDefinitionQueryProvider;
    private final Provider<ActivityInstanceStore> activityInstanceStoreProvider;

    /**
     * The asserts run only when the JVM has assertions enabled; otherwise a null provider is
     * stored and only fails later, with a NullPointerException when injectMembers calls get on it.
     */
    public NeoHealthOneServiceMembersInjector(MembersInjector<Service> serviceInjector, Provider<GattConnection> gattProvider, Provider<NeoHealthGattCallback> callbackProvider, Provider<PacketSender> senderProvider, Provider<HealthMetricsMapper> activityMapperProvider, Provider<BodyMetricRepository> metricsSaverProvider, Provider<Bus> eventBusProvider, Provider<NeoHealthOneConnection> neoHealthOneConnectionProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<DistanceUnit> distanceUnitProvider, Provider<ActivityInstanceQuery> activityInstanceQueryProvider, Provider<ActivityDefinitionQuery> activityDefinitionQueryProvider, Provider<ActivityInstanceStore> activityInstanceStoreProvider) {
        assert serviceInjector != null;
        this.serviceInjector = serviceInjector;
        assert gattProvider != null;
        this.gattProvider = gattProvider;
        assert callbackProvider != null;
        this.callbackProvider = callbackProvider;
        assert senderProvider != null;
        this.senderProvider = senderProvider;
        assert activityMapperProvider != null;
        this.activityMapperProvider = activityMapperProvider;
        assert metricsSaverProvider != null;
        this.metricsSaverProvider = metricsSaverProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert neoHealthOneConnectionProvider != null;
        this.neoHealthOneConnectionProvider = neoHealthOneConnectionProvider;
        assert profilePreferencesProvider != null;
        this.profilePreferencesProvider = profilePreferencesProvider;
        assert distanceUnitProvider != null;
        this.distanceUnitProvider = distanceUnitProvider;
        assert activityInstanceQueryProvider != null;
        this.activityInstanceQueryProvider = activityInstanceQueryProvider;
        assert activityDefinitionQueryProvider != null;
        this.activityDefinitionQueryProvider = activityDefinitionQueryProvider;
        assert activityInstanceStoreProvider != null;
        this.activityInstanceStoreProvider = activityInstanceStoreProvider;
    }

    @Override
    public void injectMembers(NeoHealthOneService instance) {
        // A null service is rejected up front with an explicit message rather than failing on the
        // first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Supertype members go first, so Service-level dependencies are in place before the
            // subclass fields are filled.
            this.serviceInjector.injectMembers(instance);
            // Fields are set in declaration order, and a provider that throws leaves the later
            // fields unset; for example, if the callback provider fails, gatt is already set while
            // callback and every field after it stay null.
            instance.gatt = this.gattProvider.get();
            instance.callback = this.callbackProvider.get();
            instance.sender = this.senderProvider.get();
            instance.activityMapper = this.activityMapperProvider.get();
            instance.metricsSaver = this.metricsSaverProvider.get();
            instance.eventBus = this.eventBusProvider.get();
            instance.neoHealthOneConnection = this.neoHealthOneConnectionProvider.get();
            instance.profilePreferences = this.profilePreferencesProvider.get();
            instance.distanceUnit = this.distanceUnitProvider.get();
            instance.activityInstanceQuery = this.activityInstanceQueryProvider.get();
            instance.activityDefinitionQuery = this.activityDefinitionQueryProvider.get();
            instance.activityInstanceStore = this.activityInstanceStoreProvider.get();
        }
    }

    /**
     * Static factory used in place of the constructor; it adds no checks of its own.
     */
    public static MembersInjector<NeoHealthOneService> create(MembersInjector<Service> serviceInjector, Provider<GattConnection> gattProvider, Provider<NeoHealthGattCallback> callbackProvider, Provider<PacketSender> senderProvider, Provider<HealthMetricsMapper> activityMapperProvider, Provider<BodyMetricRepository> metricsSaverProvider, Provider<Bus> eventBusProvider, Provider<NeoHealthOneConnection> neoHealthOneConnectionProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<DistanceUnit> distanceUnitProvider, Provider<ActivityInstanceQuery> activityInstanceQueryProvider, Provider<ActivityDefinitionQuery> activityDefinitionQueryProvider, Provider<ActivityInstanceStore> activityInstanceStoreProvider) {
        return new NeoHealthOneServiceMembersInjector(serviceInjector, gattProvider, callbackProvider, senderProvider, activityMapperProvider, metricsSaverProvider, eventBusProvider, neoHealthOneConnectionProvider, profilePreferencesProvider, distanceUnitProvider, activityInstanceQueryProvider, activityDefinitionQueryProvider, activityInstanceStoreProvider);
    }
}
