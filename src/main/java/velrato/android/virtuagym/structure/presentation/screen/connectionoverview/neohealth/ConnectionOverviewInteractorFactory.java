/*
 * Creates a ConnectionOverviewInteractor on each get call through its no-argument constructor. It
 * passes the instance to the member injector before returning it, so callers receive an object
 * whose seven dependency fields are already set.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.neohealth;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ConnectionOverviewInteractorFactory implements Factory<ConnectionOverviewInteractor> {
    private final MembersInjector<ConnectionOverviewInteractor> membersInjector;

    public ConnectionOverviewInteractorFactory(MembersInjector<ConnectionOverviewInteractor> membersInjector) {
        // The assert is active only with assertions enabled; without them, a null injector fails
        // in get instead.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ConnectionOverviewInteractor get() {
        ConnectionOverviewInteractor instance =
                new ConnectionOverviewInteractor();
        // This step is required, because the interactor's methods dereference fields that stay
        // null until injection.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ConnectionOverviewInteractor> create(MembersInjector<ConnectionOverviewInteractor> membersInjector) {
        return new ConnectionOverviewInteractorFactory(membersInjector);
    }
}
