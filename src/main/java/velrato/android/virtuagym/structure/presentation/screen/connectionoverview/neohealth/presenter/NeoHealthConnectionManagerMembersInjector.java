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
	private final Provider<ConnectionOverviewInteractor> connectionStoreProvider;
	private final Provider<LocationPermissionRequester> dialogsProvider;
	private final Provider<FragmentNavigator> interactorProvider;
	private final Provider<AccentColor> permissionsProvider;
	private final Provider<ClubFeatures> clubProvider;

	public NeoHealthConnectionManagerMembersInjector(
			Provider<ConnectionOverviewInteractor> connectionStoreProvider,
			Provider<LocationPermissionRequester> dialogsProvider,
			Provider<FragmentNavigator> interactorProvider,
			Provider<AccentColor> permissionsProvider,
			Provider<ClubFeatures> clubProvider) {
		assert connectionStoreProvider != null;
		this.connectionStoreProvider = connectionStoreProvider;
		assert dialogsProvider != null;
		this.dialogsProvider = dialogsProvider;
		assert interactorProvider != null;
		this.interactorProvider = interactorProvider;
		assert permissionsProvider != null;
		this.permissionsProvider = permissionsProvider;
		assert clubProvider != null;
		this.clubProvider = clubProvider;
	}

	@Override
	public void injectMembers(NeoHealthConnectionManager instance) {
		// A null instance is rejected up front, before any field is assigned.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Every injection calls each provider's get() again. Field names differ from their types:
		// connectionInteractor takes the FragmentNavigator from interactorProvider, and dialogs
		// takes the LocationPermissionRequester. Keep these pairings when editing.
		instance.connectionStore = connectionStoreProvider.get();
		instance.dialogs = dialogsProvider.get();
		instance.connectionInteractor = interactorProvider.get();
		instance.permissions = permissionsProvider.get();
		instance.club = clubProvider.get();
	}

	public static MembersInjector<NeoHealthConnectionManager> create(
			Provider<ConnectionOverviewInteractor> connectionStoreProvider,
			Provider<LocationPermissionRequester> dialogsProvider,
			Provider<FragmentNavigator> interactorProvider,
			Provider<AccentColor> permissionsProvider,
			Provider<ClubFeatures> clubProvider) {
		return new NeoHealthConnectionManagerMembersInjector(
				connectionStoreProvider, dialogsProvider, interactorProvider, permissionsProvider, clubProvider);
	}
}
