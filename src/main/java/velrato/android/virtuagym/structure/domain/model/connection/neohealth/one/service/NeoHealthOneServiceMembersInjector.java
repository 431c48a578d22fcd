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

/**
 * Fills the injectable fields of a NeoHealthOneService from one provider each. Every injectMembers
 * call asks each provider again, so whether two services share a value depends on the provider,
 * not on this class.
 */
public final class NeoHealthOneServiceMembersInjector implements MembersInjector<NeoHealthOneService> {
    private final MembersInjector<Service> serviceInjector;
    private final Provider<GattConnection> connectionHelper;
    private final Provider<NeoHealthGattCallback> protocolHelper;
    private final Provider<PacketSender> packetSender;
    private final Provider<HealthMetricsMapper> neoHealthConfig;
    private final Provider<BodyMetricRepository> deviceStatus;
    private final Provider<Bus> eventBus;
    private final Provider<NeoHealthOneConnection> activityStore;
    private final Provider<ProfilePreferences> appSettings;
    private final Provider<DistanceUnit> preferenceStore;
    private final Provider<ActivityInstanceQuery> dayDataRepository;
    private final Provider<ActivityDefinitionQuery> userStore;
    private final Provider<ActivityInstanceStore> timeSource;

    /**
     * Asserts reject null providers only when assertions are enabled; otherwise a null provider
     * fails later, on the first injectMembers call.
     */
    public NeoHealthOneServiceMembersInjector(MembersInjector<Service> serviceInjector, Provider<GattConnection> connectionHelper, Provider<NeoHealthGattCallback> protocolHelper, Provider<PacketSender> packetSender, Provider<HealthMetricsMapper> neoHealthConfig, Provider<BodyMetricRepository> deviceStatus, Provider<Bus> eventBus, Provider<NeoHealthOneConnection> activityStore, Provider<ProfilePreferences> appSettings, Provider<DistanceUnit> preferenceStore, Provider<ActivityInstanceQuery> dayDataRepository, Provider<ActivityDefinitionQuery> userStore, Provider<ActivityInstanceStore> timeSource) {
        assert serviceInjector != null;
        this.serviceInjector = serviceInjector;
        assert connectionHelper != null;
        this.connectionHelper = connectionHelper;
        assert protocolHelper != null;
        this.protocolHelper = protocolHelper;
        assert packetSender != null;
        this.packetSender = packetSender;
        assert neoHealthConfig != null;
        this.neoHealthConfig = neoHealthConfig;
        assert deviceStatus != null;
        this.deviceStatus = deviceStatus;
        assert eventBus != null;
        this.eventBus = eventBus;
        assert activityStore != null;
        this.activityStore = activityStore;
        assert appSettings != null;
        this.appSettings = appSettings;
        assert preferenceStore != null;
        this.preferenceStore = preferenceStore;
        assert dayDataRepository != null;
        this.dayDataRepository = dayDataRepository;
        assert userStore != null;
        this.userStore = userStore;
        assert timeSource != null;
        this.timeSource = timeSource;
    }

    @Override
    public void injectMembers(NeoHealthOneService instance) {
        // A null instance is rejected before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The Service-level injector runs first so inherited members are set before the
            // service's own fields.
            this.serviceInjector.injectMembers(instance);
            // Pairing follows these assignments, not the names: for example the connectionHelper
            // provider fills gatt and the activityStore provider fills packetQueue. Keep each
            // provider's type matching its target field when renaming.
            instance.gatt = this.connectionHelper.get();
            instance.callback = this.protocolHelper.get();
            instance.sender = this.packetSender.get();
            instance.activityMapper = this.neoHealthConfig.get();
            instance.metricsSaver = this.deviceStatus.get();
            instance.eventBus = this.eventBus.get();
            instance.packetQueue = this.activityStore.get();
            instance.clock = this.appSettings.get();
            instance.storage = this.preferenceStore.get();
            instance.activityUseCase = this.dayDataRepository.get();
            instance.notificationUseCase = this.userStore.get();
            instance.recordUseCase = this.timeSource.get();
        }
    }

    /**
     * Same argument order as the constructor; every provider has a distinct type, so a misordered
     * call does not compile.
     */
    public static MembersInjector<NeoHealthOneService> create(MembersInjector<Service> serviceInjector, Provider<GattConnection> connectionHelper, Provider<NeoHealthGattCallback> protocolHelper, Provider<PacketSender> packetSender, Provider<HealthMetricsMapper> neoHealthConfig, Provider<BodyMetricRepository> deviceStatus, Provider<Bus> eventBus, Provider<NeoHealthOneConnection> activityStore, Provider<ProfilePreferences> appSettings, Provider<DistanceUnit> preferenceStore, Provider<ActivityInstanceQuery> dayDataRepository, Provider<ActivityDefinitionQuery> userStore, Provider<ActivityInstanceStore> timeSource) {
        return new NeoHealthOneServiceMembersInjector(serviceInjector, connectionHelper, protocolHelper, packetSender, neoHealthConfig, deviceStatus, eventBus, activityStore, appSettings, preferenceStore, dayDataRepository, userStore, timeSource);
    }
}
