/*
 * Resolves seven Providers, one per dependency of ConnectionOverviewInteractor, and writes each
 * result into the matching field when injectMembers runs. The factory calls this right after
 * construction. The interactor takes no constructor parameters, and its methods dereference these
 * fields: toItems reads clubFeatures, and connect and disconnect use the two connectors.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth;

import javax.inject.Provider;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneController;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneConnection;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.OnyxGattConnector;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxDevice;

/**
 * Assigns all seven package-private fields of ConnectionOverviewInteractor.
 */
public final class ConnectionOverviewInteractorMembersInjector implements MembersInjector<ConnectionOverviewInteractor> {
    /**
     * Providers are stored instead of values, so every injection fetches instances at that moment;
     * whether those instances are shared depends on each provider.
     */
    private final Provider<ProfilePreferences> userSettingsProvider;

    private final Provider<NeoHealthOneConnection> neohealthOneConnectionProvider;

    private final Provider<NeoHealthOneController> neohealthOneConnectorProvider;

    private final Provider<OnyxDevice> neohealthBConnectionProvider;

    private final Provider<OnyxGattConnector> neohealthBConnectorProvider;

    private final Provider<BodyMetricDefinitionQuery> bodyMetricDefinitionsProvider;

    private final Provider<ClubFeatures> clubFeaturesProvider;

    public ConnectionOverviewInteractorMembersInjector(Provider<ProfilePreferences> userSettingsProvider, Provider<NeoHealthOneConnection> neohealthOneConnectionProvider, Provider<NeoHealthOneController> neohealthOneConnectorProvider, Provider<OnyxDevice> neohealthBConnectionProvider, Provider<OnyxGattConnector> neohealthBConnectorProvider, Provider<BodyMetricDefinitionQuery> bodyMetricDefinitionsProvider, Provider<ClubFeatures> clubFeaturesProvider) {
        // Each assert guards one provider, but only when assertions are enabled; otherwise a null
        // provider fails on its get call during injection.
        assert userSettingsProvider != null;
        this.userSettingsProvider = userSettingsProvider;
        assert neohealthOneConnectionProvider != null;
        this.neohealthOneConnectionProvider = neohealthOneConnectionProvider;
        assert neohealthOneConnectorProvider != null;
        this.neohealthOneConnectorProvider = neohealthOneConnectorProvider;
        assert neohealthBConnectionProvider != null;
        this.neohealthBConnectionProvider = neohealthBConnectionProvider;
        assert neohealthBConnectorProvider != null;
        this.neohealthBConnectorProvider = neohealthBConnectorProvider;
        assert bodyMetricDefinitionsProvider != null;
        this.bodyMetricDefinitionsProvider = bodyMetricDefinitionsProvider;
        assert clubFeaturesProvider != null;
        this.clubFeaturesProvider = clubFeaturesProvider;
    }

    @Override
    public void injectMembers(ConnectionOverviewInteractor instance) {
        // The explicit null check reports the bad argument before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider's get runs exactly once per injection, in field declaration order, and the
        // result goes straight into the matching field.
        instance.userSettings = userSettingsProvider.get();
        instance.neohealthOneConnection = neohealthOneConnectionProvider.get();
        instance.neohealthOneConnector = neohealthOneConnectorProvider.get();
        instance.neohealthBConnection = neohealthBConnectionProvider.get();
        instance.neohealthBConnector = neohealthBConnectorProvider.get();
        instance.bodyMetricDefinitions = bodyMetricDefinitionsProvider.get();
        instance.clubFeatures = clubFeaturesProvider.get();
    }

    /**
     * Static creation point whose seven parameters follow the constructor's order, so a wiring
     * change must update both lists.
     */
    public static MembersInjector<ConnectionOverviewInteractor> create(Provider<ProfilePreferences> userSettingsProvider, Provider<NeoHealthOneConnection> neohealthOneConnectionProvider, Provider<NeoHealthOneController> neohealthOneConnectorProvider, Provider<OnyxDevice> neohealthBConnectionProvider, Provider<OnyxGattConnector> neohealthBConnectorProvider, Provider<BodyMetricDefinitionQuery> bodyMetricDefinitionsProvider, Provider<ClubFeatures> clubFeaturesProvider) {
        return new ConnectionOverviewInteractorMembersInjector(userSettingsProvider, neohealthOneConnectionProvider, neohealthOneConnectorProvider, neohealthBConnectionProvider, neohealthBConnectorProvider, bodyMetricDefinitionsProvider, clubFeaturesProvider);
    }
}
