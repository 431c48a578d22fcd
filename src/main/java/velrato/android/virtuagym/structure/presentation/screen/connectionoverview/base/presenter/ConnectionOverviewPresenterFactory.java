package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.presenter;

/**
 * Each call builds a new ConnectionOverviewPresenter. Nothing is cached.
 */
public final class ConnectionOverviewPresenterFactory implements dagger.internal.Factory<ConnectionOverviewPresenter> {
	private final dagger.MembersInjector<ConnectionOverviewPresenter> provider;

	public ConnectionOverviewPresenterFactory(dagger.MembersInjector<ConnectionOverviewPresenter> provider) {
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public ConnectionOverviewPresenter get() {
		return createInstance();
	}

	public ConnectionOverviewPresenter createInstance() {
		// The instance passes through provider.injectMembers before it is returned, so callers get it after
		// that step.
		ConnectionOverviewPresenter instance = new ConnectionOverviewPresenter();
		provider.injectMembers(instance);
		return instance;
	}

	public static dagger.internal.Factory<ConnectionOverviewPresenter> create(dagger.MembersInjector<ConnectionOverviewPresenter> provider) {
		return new ConnectionOverviewPresenterFactory(provider);
	}
}
