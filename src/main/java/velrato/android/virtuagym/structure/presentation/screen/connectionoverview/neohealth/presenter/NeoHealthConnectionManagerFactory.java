package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.presenter;

/**
 * Each call builds a new NeoHealthConnectionManager. Nothing is cached.
 */
public final class NeoHealthConnectionManagerFactory implements b.a.a_2<NeoHealthConnectionManager> {
	private final b.a_2<NeoHealthConnectionManager> provider;

	public NeoHealthConnectionManagerFactory(b.a_2<NeoHealthConnectionManager> provider) {
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public NeoHealthConnectionManager a() {
		return createInstance();
	}

	public NeoHealthConnectionManager createInstance() {
		// The instance passes through provider.a before it is returned, so whatever that step sets
		// is already in place for callers.
		NeoHealthConnectionManager instance = new NeoHealthConnectionManager();
		provider.a(instance);
		return instance;
	}

	public static b.a.a_2<NeoHealthConnectionManager> create(b.a_2<NeoHealthConnectionManager> provider) {
		return new NeoHealthConnectionManagerFactory(provider);
	}
}
