package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.presenter;

import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model.ConnectionOverviewItemList;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.googlefit.GoogleFitPresenter;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.presenter.NeoHealthConnectionManager;

/**
 * Fills the four package-private fields of ConnectionOverviewPresenter. The asserts run only with
 * assertions enabled.
 */
public final class ConnectionOverviewPresenterMembersInjector implements b.a_2<ConnectionOverviewPresenter> {
	private final c.a.a_2<ConnectionOverviewItemList> itemsProvider;
	private final c.a.a_2<ResourceProvider> resourcesProvider;
	private final c.a.a_2<GoogleFitPresenter> devicesPresenterProvider;
	private final c.a.a_2<NeoHealthConnectionManager> neoHealthPresenterProvider;

	public ConnectionOverviewPresenterMembersInjector(
			c.a.a_2<ConnectionOverviewItemList> itemsProvider,
			c.a.a_2<ResourceProvider> resourcesProvider,
			c.a.a_2<GoogleFitPresenter> devicesPresenterProvider,
			c.a.a_2<NeoHealthConnectionManager> neoHealthPresenterProvider) {
		assert itemsProvider != null;
		this.itemsProvider = itemsProvider;
		assert resourcesProvider != null;
		this.resourcesProvider = resourcesProvider;
		assert devicesPresenterProvider != null;
		this.devicesPresenterProvider = devicesPresenterProvider;
		assert neoHealthPresenterProvider != null;
		this.neoHealthPresenterProvider = neoHealthPresenterProvider;
	}

	@Override
	public void a(ConnectionOverviewPresenter instance) {
		// A null instance is rejected before any field is assigned.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// All four fields must be set before attachView, which uses items, resources and both
		// child presenters.
		instance.items = itemsProvider.a();
		instance.resources = resourcesProvider.a();
		instance.devicesPresenter = devicesPresenterProvider.a();
		instance.neoHealthPresenter = neoHealthPresenterProvider.a();
	}

	public static b.a_2<ConnectionOverviewPresenter> create(
			c.a.a_2<ConnectionOverviewItemList> itemsProvider,
			c.a.a_2<ResourceProvider> resourcesProvider,
			c.a.a_2<GoogleFitPresenter> devicesPresenterProvider,
			c.a.a_2<NeoHealthConnectionManager> neoHealthPresenterProvider) {
		return new ConnectionOverviewPresenterMembersInjector(
				itemsProvider, resourcesProvider, devicesPresenterProvider, neoHealthPresenterProvider);
	}
}
