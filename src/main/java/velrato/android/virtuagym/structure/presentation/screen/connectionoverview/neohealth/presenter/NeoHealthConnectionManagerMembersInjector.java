/*
 * Dagger members injector that sets the manager's connection store, permission requester,
 * navigator, accent colour and club features, each from its own provider. It does not set view or
 * scannerDialog, so setView still has to be called separately before the dialog flows run.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.presentation.permissions.LocationPermissionRequester;
import velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.ConnectionOverviewInteractor;

/**
 * Fills the five package-private fields of NeoHealthConnectionManager. The constructor's asserts
 * are checked only when the JVM runs with assertions enabled. Without them, a null provider fails
 * at its first use in injectMembers().
 */
public final class NeoHealthConnectionManagerMembersInjector implements MembersInjector<NeoHealthConnectionManager> {
	/**
	 * Same provided type as the connection source of ConnectionOverviewItemList; whether both get
	 * one instance is decided by the providers.
	 */
	private final Provider<ConnectionOverviewInteractor> connectionStoreProvider;
	private final Provider<LocationPermissionRequester> permissionRequesterProvider;
	private final Provider<FragmentNavigator> fragmentNavigatorProvider;
	private final Provider<AccentColor> accentColorProvider;
	private final Provider<ClubFeatures> clubProvider;

	public NeoHealthConnectionManagerMembersInjector(
			Provider<ConnectionOverviewInteractor> connectionStoreProvider,
			Provider<LocationPermissionRequester> permissionRequesterProvider,
			Provider<FragmentNavigator> fragmentNavigatorProvider,
			Provider<AccentColor> accentColorProvider,
			Provider<ClubFeatures> clubProvider) {
		assert connectionStoreProvider != null;
		this.connectionStoreProvider = connectionStoreProvider;
		assert permissionRequesterProvider != null;
		this.permissionRequesterProvider = permissionRequesterProvider;
		assert fragmentNavigatorProvider != null;
		this.fragmentNavigatorProvider = fragmentNavigatorProvider;
		assert accentColorProvider != null;
		this.accentColorProvider = accentColorProvider;
		assert clubProvider != null;
		this.clubProvider = clubProvider;
	}

	@Override
	public void injectMembers(NeoHealthConnectionManager instance) {
		// A null target fails with an explicit message before any provider is called.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Every injection calls each provider's get() again.
		instance.connectionStore = connectionStoreProvider.get();
		// If this or a later provider throws, connectionStore stays set and the remaining fields
		// stay unassigned.
		instance.permissionRequester = permissionRequesterProvider.get();
		instance.fragmentNavigator = fragmentNavigatorProvider.get();
		instance.accentColor = accentColorProvider.get();
		// openShopLink reads club on every call, so the instance set here decides the
		// affiliate-link branch.
		instance.club = clubProvider.get();
	}

	/**
	 * Static shorthand whose parameter order matches the constructor and the fields.
	 */
	public static MembersInjector<NeoHealthConnectionManager> create(
			Provider<ConnectionOverviewInteractor> connectionStoreProvider,
			Provider<LocationPermissionRequester> permissionRequesterProvider,
			Provider<FragmentNavigator> fragmentNavigatorProvider,
			Provider<AccentColor> accentColorProvider,
			Provider<ClubFeatures> clubProvider) {
		return new NeoHealthConnectionManagerMembersInjector(
				connectionStoreProvider, permissionRequesterProvider, fragmentNavigatorProvider, accentColorProvider, clubProvider);
	}
}
