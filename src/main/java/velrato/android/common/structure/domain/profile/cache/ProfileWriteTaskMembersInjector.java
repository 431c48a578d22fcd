/*
 * Injects a ProfileWriteTask by first running the CountQuery injector for inherited fields and
 * then setting profileMapper from its provider. Both collaborators are fixed at construction, and
 * the field is assigned directly, so profileMapper must stay visible within this package.
 */
package velrato.android.common.structure.domain.profile.cache;

import javax.inject.Provider;

import dagger.MembersInjector;
import velrato.android.common.structure.data.db.async.CountQuery;
import velrato.android.common.structure.domain.model.userprofile.UserProfileMapper;

public final class ProfileWriteTaskMembersInjector implements MembersInjector<ProfileWriteTask> {
    /**
     * Handles the CountQuery part of the object, so fields declared there are filled by the same
     * call.
     */
    private final MembersInjector<CountQuery> superInjector;
    private final Provider<UserProfileMapper> profileMapperProvider;

    /**
     * Both arguments must be non-null; the asserts check this only when assertions are enabled.
     */
    public ProfileWriteTaskMembersInjector(MembersInjector<CountQuery> superInjector, Provider<UserProfileMapper> profileMapperProvider) {
        assert superInjector != null;
        this.superInjector = superInjector;
        assert profileMapperProvider != null;
        this.profileMapperProvider = profileMapperProvider;
    }

    /**
     * A null instance is rejected. Otherwise the CountQuery fields are injected first, then
     * profileMapper, with a fresh get() per call.
     */
    @Override public void injectMembers(ProfileWriteTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        superInjector.injectMembers(instance);
        instance.profileMapper = profileMapperProvider.get();
    }

    /**
     * Static factory equivalent to the constructor, returning the injector under its
     * MembersInjector<ProfileWriteTask> type.
     */
    public static MembersInjector<ProfileWriteTask> create(MembersInjector<CountQuery> superInjector, Provider<UserProfileMapper> profileMapperProvider) {
        return new ProfileWriteTaskMembersInjector(superInjector, profileMapperProvider);
    }
}
