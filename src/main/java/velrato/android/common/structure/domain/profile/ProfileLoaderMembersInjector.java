/*
 * Injects ProfileLoader instances in two layers: a MembersInjector for the DatabaseListQuery
 * superclass and a provider for the class's own profileMapper field. injectMembers rejects null
 * and then runs both, so the mapper is set before loadProfile reads stored preferences through it.
 */
package velrato.android.common.structure.domain.profile;

import javax.inject.Provider;

import dagger.MembersInjector;
import velrato.android.common.structure.data.db.DatabaseListQuery;
import velrato.android.common.structure.domain.model.userprofile.UserProfileMapper;

public final class ProfileLoaderMembersInjector implements MembersInjector<ProfileLoader> {
    /**
     * Delegated to for every injected field ProfileLoader inherits from DatabaseListQuery.
     */
    private final MembersInjector<DatabaseListQuery> superInjector;
    private final Provider<UserProfileMapper> profileMapperProvider;

    public ProfileLoaderMembersInjector(MembersInjector<DatabaseListQuery> superInjector, Provider<UserProfileMapper> profileMapperProvider) {
        assert superInjector != null;
        this.superInjector = superInjector;
        assert profileMapperProvider != null;
        this.profileMapperProvider = profileMapperProvider;
    }

    @Override public void injectMembers(ProfileLoader instance) {
        // Checked before the superclass injector runs, so a null target touches neither
        // collaborator.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are injected first, then profileMapper is filled with a value taken
        // from the provider on each injection.
        superInjector.injectMembers(instance);
        instance.profileMapper = profileMapperProvider.get();
    }

    /**
     * Static factory taking the same arguments as the constructor.
     */
    public static MembersInjector<ProfileLoader> create(MembersInjector<DatabaseListQuery> superInjector, Provider<UserProfileMapper> profileMapperProvider) {
        return new ProfileLoaderMembersInjector(superInjector, profileMapperProvider);
    }
}
