/*
 * Dagger members injector that sets ClubQuery's clubMapper from a provider. It throws
 * NullPointerException for a null target. The constructor's null check on the provider runs only
 * when Java assertions are enabled.
 */
package velrato.android.common.structure.domain.club.query;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.model.club.ClubMapper;

public final class ClubQueryMembersInjector implements MembersInjector<ClubQuery> {
    private final Provider<ClubMapper> clubMapperProvider;

    public ClubQueryMembersInjector(Provider<ClubMapper> clubMapperProvider) {
        assert clubMapperProvider != null;
        this.clubMapperProvider = clubMapperProvider;
    }

    @Override
    public void injectMembers(ClubQuery instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Only clubMapper is injected, and each call replaces any earlier value.
        instance.clubMapper = clubMapperProvider.get();
    }

    public static MembersInjector<ClubQuery> create(Provider<ClubMapper> clubMapperProvider) {
        return new ClubQueryMembersInjector(clubMapperProvider);
    }
}
