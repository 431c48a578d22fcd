/*
 * Supplies NeoHealthOneConnection instances for dependency injection. Each get call builds a new
 * instance, so none are shared, and passes it to the members injector so that its fields are set
 * before it is returned.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NeoHealthOneConnection_Factory implements Factory<NeoHealthOneConnection> {

    private final MembersInjector<NeoHealthOneConnection> membersInjector;

    @Override
    public NeoHealthOneConnection get() {
        return newDevice();
    }

    public NeoHealthOneConnection_Factory(MembersInjector<NeoHealthOneConnection> membersInjector) {
        // Java checks assert only when assertions are enabled; with them off, a null is stored and
        // fails later in newDevice.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    /**
     * Fields are package-private, not constructor arguments, so they are filled in right after
     * construction.
     */
    public NeoHealthOneConnection newDevice() {
        NeoHealthOneConnection instance = new NeoHealthOneConnection();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<NeoHealthOneConnection> create(MembersInjector<NeoHealthOneConnection> membersInjector) {
        return new NeoHealthOneConnection_Factory(membersInjector);
    }
}
