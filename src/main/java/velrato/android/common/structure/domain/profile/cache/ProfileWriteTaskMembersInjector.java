package velrato.android.common.structure.domain.profile.cache;

import javax.inject.Provider;

import dagger.MembersInjector;
import velrato.android.common.structure.data.db.async.CountQuery;
import velrato.android.common.structure.domain.model.userprofile.UserProfileMapper;

public final class ProfileWriteTaskMembersInjector implements MembersInjector<ProfileWriteTask> {
    private final MembersInjector<CountQuery> superInjector;
    private final Provider<UserProfileMapper> profileProvider;

    public ProfileWriteTaskMembersInjector(MembersInjector<CountQuery> superInjector, Provider<UserProfileMapper> profileProvider) {
        assert superInjector != null;
        this.superInjector = superInjector;
        assert profileProvider != null;
        this.profileProvider = profileProvider;
    }

    /**
     * A null instance is rejected. Otherwise the CountQuery fields are injected first, then
     * profileProvider, with a fresh get() per call.
     */
    @Override public void injectMembers(ProfileWriteTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        superInjector.injectMembers(instance);
        instance.profileProvider = profileProvider.get();
    }

    public static MembersInjector<ProfileWriteTask> create(MembersInjector<CountQuery> superInjector, Provider<UserProfileMapper> profileProvider) {
        return new ProfileWriteTaskMembersInjector(superInjector, profileProvider);
    }
}
