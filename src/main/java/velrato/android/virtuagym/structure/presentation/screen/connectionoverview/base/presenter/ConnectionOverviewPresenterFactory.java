package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.presenter;

/**
 * Each call builds a new ConnectionOverviewPresenter. Nothing is cached.
 */
public final class ConnectionOverviewPresenterFactory implements b.a.a_2<ConnectionOverviewPresenter> {
	private final b.a_2<ConnectionOverviewPresenter> provider;

	public ConnectionOverviewPresenterFactory(b.a_2<ConnectionOverviewPresenter> provider) {
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public ConnectionOverviewPresenter a() {
		return createInstance();
	}

	public ConnectionOverviewPresenter createInstance() {
		// The instance passes through provider.a before it is returned, so callers get it after
		// that step.
		ConnectionOverviewPresenter instance = new ConnectionOverviewPresenter();
		provider.a(instance);
		return instance;
	}

	public static b.a.a_2<ConnectionOverviewPresenter> create(b.a_2<ConnectionOverviewPresenter> provider) {
		return new ConnectionOverviewPresenterFactory(provider);
	}
}
