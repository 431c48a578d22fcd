/*
 * Builds UserRepositoryImpl instances for Dagger. Each get creates a new repository, fills its
 * dependencies through the members injector and returns it.
 */
package velrato.android.common.structure.domain.api.user.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserRepositoryFactory implements Factory<UserRepositoryImpl> {
    private final MembersInjector<UserRepositoryImpl> membersInjector;

    @Override
    public UserRepositoryImpl get() {
        return createRepository();
    }

    public UserRepositoryFactory(MembersInjector<UserRepositoryImpl> membersInjector) {
        // This check only runs when assertions are enabled. Otherwise a null injector fails later,
        // in createRepository.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public UserRepositoryImpl createRepository() {
        UserRepositoryImpl repository = new UserRepositoryImpl();
        membersInjector.injectMembers(repository);
        return repository;
    }

    public static Factory<UserRepositoryImpl> create(MembersInjector<UserRepositoryImpl> membersInjector) {
        return new UserRepositoryFactory(membersInjector);
    }
}
