package velrato.android.common.structure.domain.model.userprofile;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserProfileProvider implements Factory<UserProfileMapper> {
    private final MembersInjector<UserProfileMapper> mapper;

    public UserProfileProvider(MembersInjector<UserProfileMapper> mapper) {
        // The assert only runs when assertions are enabled. Otherwise a null injector fails later,
        // in createMapper.
        assert mapper != null;
        this.mapper = mapper;
    }

    @Override
    public UserProfileMapper get() {
        return createMapper();
    }

    /**
     * Each call builds a new mapper and has Dagger inject its members before returning it.
     */
    public UserProfileMapper createMapper() {
        UserProfileMapper instance = new UserProfileMapper();
        mapper.injectMembers(instance);
        return instance;
    }

    public static Factory<UserProfileMapper> provide(MembersInjector<UserProfileMapper> mapper) {
        return new UserProfileProvider(mapper);
    }
}
