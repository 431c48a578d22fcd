package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model;

/**
 * Each call builds a new ConnectionOverviewItemList. Nothing is cached.
 */
public final class ConnectionOverviewItemListFactory implements dagger.internal.Factory<ConnectionOverviewItemList> {
	private final dagger.MembersInjector<ConnectionOverviewItemList> provider;

	public ConnectionOverviewItemListFactory(dagger.MembersInjector<ConnectionOverviewItemList> provider) {
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public ConnectionOverviewItemList get() {
		return createInstance();
	}

	public ConnectionOverviewItemList createInstance() {
		// The instance passes through provider.injectMembers before it is returned, so callers get it after
		// that step.
		ConnectionOverviewItemList instance = new ConnectionOverviewItemList();
		provider.injectMembers(instance);
		return instance;
	}

	public static dagger.internal.Factory<ConnectionOverviewItemList> create(dagger.MembersInjector<ConnectionOverviewItemList> provider) {
		return new ConnectionOverviewItemListFactory(provider);
	}
}
