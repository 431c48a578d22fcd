/*
 * Dagger factory for NeoHealthConnectionManager; each get() makes a new manager and runs it
 * through the members injector, so separate calls never share a view or scannerDialog.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth.presenter;

public final class NeoHealthConnectionManagerFactory implements dagger.internal.Factory<NeoHealthConnectionManager> {
	private final dagger.MembersInjector<NeoHealthConnectionManager> membersInjector;

	/**
	 * The assert checks the injector only when assertions are enabled.
	 */
	public NeoHealthConnectionManagerFactory(dagger.MembersInjector<NeoHealthConnectionManager> membersInjector) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
	}

	@Override
	public NeoHealthConnectionManager get() {
		return createInstance();
	}

	public NeoHealthConnectionManager createInstance() {
		// The instance passes through membersInjector.injectMembers before it is returned, so whatever that step sets
		// is already in place for callers.
		NeoHealthConnectionManager instance = new NeoHealthConnectionManager();
		membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Static shorthand that only wraps the injector; building waits until get() is called.
	 */
	public static dagger.internal.Factory<NeoHealthConnectionManager> create(dagger.MembersInjector<NeoHealthConnectionManager> membersInjector) {
		return new NeoHealthConnectionManagerFactory(membersInjector);
	}
}
