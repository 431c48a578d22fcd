package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.presenter;

import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.domain.permission.PermissionHandler;
import velrato.android.common.structure.presentation.permissions.LocationPermissionRequester;
import velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.ConnectionOverviewInteractor;

/**
 * Fills the five package-private fields of NeoHealthConnectionManager. The constructor's asserts
 * are checked only when the JVM runs with assertions enabled. Without them, a null provider fails
 * at its first use in a().
 */
public final class NeoHealthConnectionManagerMembersInjector implements b.a_2<NeoHealthConnectionManager> {
	private final c.a.a_2<ConnectionOverviewInteractor> connectionStoreProvider;
	private final c.a.a_2<LocationPermissionRequester> dialogsProvider;
	private final c.a.a_2<FragmentNavigator> interactorProvider;
	private final c.a.a_2<PermissionHandler> permissionsProvider;
	private final c.a.a_2<ClubFeatures> clubProvider;

	public NeoHealthConnectionManagerMembersInjector(
			c.a.a_2<ConnectionOverviewInteractor> connectionStoreProvider,
			c.a.a_2<LocationPermissionRequester> dialogsProvider,
			c.a.a_2<FragmentNavigator> interactorProvider,
			c.a.a_2<PermissionHandler> permissionsProvider,
			c.a.a_2<ClubFeatures> clubProvider) {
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
	public void a(NeoHealthConnectionManager instance) {
		// A null instance is rejected up front, before any field is assigned.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Every injection calls each provider's a() again. Field names differ from their types:
		// connectionInteractor takes the FragmentNavigator from interactorProvider, and dialogs
		// takes the LocationPermissionRequester. Keep these pairings when editing.
		instance.connectionStore = connectionStoreProvider.a();
		instance.dialogs = dialogsProvider.a();
		instance.connectionInteractor = interactorProvider.a();
		instance.permissions = permissionsProvider.a();
		instance.club = clubProvider.a();
	}

	public static b.a_2<NeoHealthConnectionManager> create(
			c.a.a_2<ConnectionOverviewInteractor> connectionStoreProvider,
			c.a.a_2<LocationPermissionRequester> dialogsProvider,
			c.a.a_2<FragmentNavigator> interactorProvider,
			c.a.a_2<PermissionHandler> permissionsProvider,
			c.a.a_2<ClubFeatures> clubProvider) {
		return new NeoHealthConnectionManagerMembersInjector(
				connectionStoreProvider, dialogsProvider, interactorProvider, permissionsProvider, clubProvider);
	}
}
