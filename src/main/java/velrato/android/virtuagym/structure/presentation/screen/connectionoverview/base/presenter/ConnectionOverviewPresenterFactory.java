/*
 * Dagger factory for ConnectionOverviewPresenter: get() calls the no-argument constructor and
 * passes the result through the members injector, so each call returns a separate presenter with
 * its four fields set.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.presenter;

public final class ConnectionOverviewPresenterFactory implements dagger.internal.Factory<ConnectionOverviewPresenter> {
	private final dagger.MembersInjector<ConnectionOverviewPresenter> membersInjector;

	public ConnectionOverviewPresenterFactory(dagger.MembersInjector<ConnectionOverviewPresenter> membersInjector) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
	}

	@Override
	public ConnectionOverviewPresenter get() {
		return createInstance();
	}

	public ConnectionOverviewPresenter createInstance() {
		// The instance passes through membersInjector.injectMembers before it is returned, so callers get it after
		// that step.
		ConnectionOverviewPresenter instance = new ConnectionOverviewPresenter();
		membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Static shorthand that wraps the injector; no presenter is built until get() is called.
	 */
	public static dagger.internal.Factory<ConnectionOverviewPresenter> create(dagger.MembersInjector<ConnectionOverviewPresenter> membersInjector) {
		return new ConnectionOverviewPresenterFactory(membersInjector);
	}
}
