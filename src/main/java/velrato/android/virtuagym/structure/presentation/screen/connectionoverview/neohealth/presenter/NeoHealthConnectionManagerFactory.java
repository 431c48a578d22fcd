package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.presenter;

/**
 * Each call builds a new NeoHealthConnectionManager. Nothing is cached.
 */
public final class NeoHealthConnectionManagerFactory implements dagger.internal.Factory<NeoHealthConnectionManager> {
	private final dagger.MembersInjector<NeoHealthConnectionManager> provider;

	public NeoHealthConnectionManagerFactory(dagger.MembersInjector<NeoHealthConnectionManager> provider) {
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public NeoHealthConnectionManager get() {
		return createInstance();
	}

	public NeoHealthConnectionManager createInstance() {
		// The instance passes through provider.injectMembers before it is returned, so whatever that step sets
		// is already in place for callers.
		NeoHealthConnectionManager instance = new NeoHealthConnectionManager();
		provider.injectMembers(instance);
		return instance;
	}

	public static dagger.internal.Factory<NeoHealthConnectionManager> create(dagger.MembersInjector<NeoHealthConnectionManager> provider) {
		return new NeoHealthConnectionManagerFactory(provider);
	}
}
