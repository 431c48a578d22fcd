package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model;

import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit.GoogleFitItems;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.ConnectionOverviewInteractor;

/**
 * Fills both package-private fields of ConnectionOverviewItemList. The asserts run only with
 * assertions enabled.
 */
public final class ConnectionOverviewItemListMembersInjector implements b.a_2<ConnectionOverviewItemList> {
	private final c.a.a_2<ConnectionOverviewInteractor> connectionStoreProvider;
	private final c.a.a_2<GoogleFitItems> deviceItemsProvider;

	public ConnectionOverviewItemListMembersInjector(
			c.a.a_2<ConnectionOverviewInteractor> connectionStoreProvider,
			c.a.a_2<GoogleFitItems> deviceItemsProvider) {
		assert connectionStoreProvider != null;
		this.connectionStoreProvider = connectionStoreProvider;
		assert deviceItemsProvider != null;
		this.deviceItemsProvider = deviceItemsProvider;
	}

	@Override
	public void a(ConnectionOverviewItemList instance) {
		// A null instance is rejected before any field is assigned.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The field named connectionItems is filled from connectionStoreProvider, so keep that
		// pairing if either name changes.
		instance.connectionItems = connectionStoreProvider.a();
		instance.deviceItems = deviceItemsProvider.a();
	}

	public static b.a_2<ConnectionOverviewItemList> create(
			c.a.a_2<ConnectionOverviewInteractor> connectionStoreProvider,
			c.a.a_2<GoogleFitItems> deviceItemsProvider) {
		return new ConnectionOverviewItemListMembersInjector(connectionStoreProvider, deviceItemsProvider);
	}
}
