/*
 * Dagger members injector that sets the four package-private collaborators of
 * ConnectionOverviewPresenter from providers. It touches only those fields and leaves view and
 * subscriptions as the presenter's own code sets them, so attachView is still needed afterwards.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model.ConnectionOverviewItemList;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.googlefit.GoogleFitPresenter;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.presenter.NeoHealthConnectionManager;

public final class ConnectionOverviewPresenterMembersInjector implements MembersInjector<ConnectionOverviewPresenter> {
	private final Provider<ConnectionOverviewItemList> itemsProvider;
	private final Provider<ResourceProvider> resourcesProvider;
	private final Provider<GoogleFitPresenter> devicesPresenterProvider;
	private final Provider<NeoHealthConnectionManager> neoHealthPresenterProvider;

	public ConnectionOverviewPresenterMembersInjector(
			Provider<ConnectionOverviewItemList> itemsProvider,
			Provider<ResourceProvider> resourcesProvider,
			Provider<GoogleFitPresenter> devicesPresenterProvider,
			Provider<NeoHealthConnectionManager> neoHealthPresenterProvider) {
		// The asserts fire only with JVM assertions enabled; without them a null provider is
		// accepted here and surfaces as a NullPointerException in injectMembers.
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
	public void injectMembers(ConnectionOverviewPresenter instance) {
		// Rejects a null target with an explicit message before any provider is asked.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Each provider's get() runs on every injection, in field order; if one throws, the fields
		// before it stay set and the ones after it stay unset.
		instance.items = itemsProvider.get();
		instance.resources = resourcesProvider.get();
		instance.devicesPresenter = devicesPresenterProvider.get();
		instance.neoHealthPresenter = neoHealthPresenterProvider.get();
	}

	/**
	 * Static shorthand over the constructor that takes the providers in the same order as the
	 * fields.
	 */
	public static MembersInjector<ConnectionOverviewPresenter> create(
			Provider<ConnectionOverviewItemList> itemsProvider,
			Provider<ResourceProvider> resourcesProvider,
			Provider<GoogleFitPresenter> devicesPresenterProvider,
			Provider<NeoHealthConnectionManager> neoHealthPresenterProvider) {
		return new ConnectionOverviewPresenterMembersInjector(
				itemsProvider, resourcesProvider, devicesPresenterProvider, neoHealthPresenterProvider);
	}
}
