package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model;

/**
 * Each call builds a new ConnectionOverviewItemList. Nothing is cached.
 */
public final class ConnectionOverviewItemListFactory implements b.a.a_2<ConnectionOverviewItemList> {
	private final b.a_2<ConnectionOverviewItemList> provider;

	public ConnectionOverviewItemListFactory(b.a_2<ConnectionOverviewItemList> provider) {
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public ConnectionOverviewItemList a() {
		return createInstance();
	}

	public ConnectionOverviewItemList createInstance() {
		// The instance passes through provider.a before it is returned, so callers get it after
		// that step.
		ConnectionOverviewItemList instance = new ConnectionOverviewItemList();
		provider.a(instance);
		return instance;
	}

	public static b.a.a_2<ConnectionOverviewItemList> create(b.a_2<ConnectionOverviewItemList> provider) {
		return new ConnectionOverviewItemListFactory(provider);
	}
}
