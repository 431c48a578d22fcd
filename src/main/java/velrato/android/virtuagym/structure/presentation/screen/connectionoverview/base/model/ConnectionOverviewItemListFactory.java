/*
 * Dagger factory that builds a ConnectionOverviewItemList with its no-argument constructor and
 * passes it to a members injector, so each get() call returns a new instance with its fields set.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model;

public final class ConnectionOverviewItemListFactory implements dagger.internal.Factory<ConnectionOverviewItemList> {
	private final dagger.MembersInjector<ConnectionOverviewItemList> membersInjector;

	public ConnectionOverviewItemListFactory(dagger.MembersInjector<ConnectionOverviewItemList> membersInjector) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
	}

	@Override
	public ConnectionOverviewItemList get() {
		return createInstance();
	}

	public ConnectionOverviewItemList createInstance() {
		// The instance passes through membersInjector.injectMembers before it is returned, so callers get it after
		// that step.
		ConnectionOverviewItemList instance = new ConnectionOverviewItemList();
		membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Static shorthand for the constructor that only wraps the given injector; nothing is built
	 * until get() runs.
	 */
	public static dagger.internal.Factory<ConnectionOverviewItemList> create(dagger.MembersInjector<ConnectionOverviewItemList> membersInjector) {
		return new ConnectionOverviewItemListFactory(membersInjector);
	}
}
