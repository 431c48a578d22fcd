/*
 * Supplies PreloadRunner instances for Dagger. Each get builds a runner with the no-argument
 * constructor and then has the members injector fill its three preloader fields before returning
 * it.
 */
package velrato.android.virtuagym.structure.domain.preload;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PreloadRunnerFactory implements Factory<PreloadRunner> {

    private final MembersInjector<PreloadRunner> membersInjector;

    public PreloadRunnerFactory(MembersInjector<PreloadRunner> membersInjector) {
        // Checked only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public PreloadRunner get() {
        return createRunner();
    }

    private PreloadRunner createRunner() {
        // A new runner is made per call, and injection must follow, because the runner's fields
        // start null.
        PreloadRunner instance = new PreloadRunner();
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Creates a factory for {@link PreloadRunner} instances.
     */
    public static Factory<PreloadRunner> create(MembersInjector<PreloadRunner> membersInjector) {
        return new PreloadRunnerFactory(membersInjector);
    }
}
