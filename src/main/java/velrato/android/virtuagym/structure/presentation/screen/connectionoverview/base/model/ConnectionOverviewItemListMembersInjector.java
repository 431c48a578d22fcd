/*
 * Dagger members injector that fills the two package-private source fields of
 * ConnectionOverviewItemList from providers, with one get() call per field on each injection.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit.GoogleFitItems;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.ConnectionOverviewInteractor;

public final class ConnectionOverviewItemListMembersInjector implements MembersInjector<ConnectionOverviewItemList> {
	private final Provider<ConnectionOverviewInteractor> connectionItemsProvider;
	private final Provider<GoogleFitItems> deviceItemsProvider;

	public ConnectionOverviewItemListMembersInjector(
			Provider<ConnectionOverviewInteractor> connectionItemsProvider,
			Provider<GoogleFitItems> deviceItemsProvider) {
		// These asserts run only when the JVM has assertions enabled; without them a null provider
		// is accepted here and surfaces as a NullPointerException in injectMembers.
		assert connectionItemsProvider != null;
		this.connectionItemsProvider = connectionItemsProvider;
		assert deviceItemsProvider != null;
		this.deviceItemsProvider = deviceItemsProvider;
	}

	@Override
	public void injectMembers(ConnectionOverviewItemList instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Both providers are asked again on every injection, so whether two lists share a source
		// instance depends on the providers, not on this class.
		instance.connectionItems = connectionItemsProvider.get();
		instance.deviceItems = deviceItemsProvider.get();
	}

	/**
	 * Static shorthand that wraps the two providers in a new injector.
	 */
	public static MembersInjector<ConnectionOverviewItemList> create(
			Provider<ConnectionOverviewInteractor> connectionItemsProvider,
			Provider<GoogleFitItems> deviceItemsProvider) {
		return new ConnectionOverviewItemListMembersInjector(connectionItemsProvider, deviceItemsProvider);
	}
}
