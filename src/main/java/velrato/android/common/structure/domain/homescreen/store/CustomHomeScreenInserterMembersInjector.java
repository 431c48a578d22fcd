/*
 * Injects an existing CustomHomeScreenInserter in two steps. The delegated injector first fills
 * the fields of its SummingTask<ClubSettings> superclass, and then settingsMapper is taken from
 * its provider. The static create method is how the dependency graph obtains this injector, and
 * the inserter itself is never constructed here.
 */
package velrato.android.common.structure.domain.homescreen.store;

import javax.inject.Provider;

import dagger.MembersInjector;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.club.customhomescreen.ClubSettings;
import velrato.android.common.structure.domain.model.club.customhomescreen.CustomHomeScreenSettingsMapper;

public final class CustomHomeScreenInserterMembersInjector implements MembersInjector<CustomHomeScreenInserter> {
    private final MembersInjector<SummingTask<ClubSettings>> supertypeInjector;
    private final Provider<CustomHomeScreenSettingsMapper> settingsMapperProvider;

    public CustomHomeScreenInserterMembersInjector(
            MembersInjector<SummingTask<ClubSettings>> supertypeInjector,
            Provider<CustomHomeScreenSettingsMapper> settingsMapperProvider) {
        // Null checks that run only with Java assertions enabled; otherwise a null dependency
        // fails later, inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert settingsMapperProvider != null;
        this.settingsMapperProvider = settingsMapperProvider;
    }

    @Override
    public void injectMembers(CustomHomeScreenInserter instance) {
        // An explicit NullPointerException for a null target, raised before either injection step.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields go first, so the superclass state is complete before the subclass field
        // is set.
        supertypeInjector.injectMembers(instance);
        // The provider is queried on each call, so whether inserters share a mapper depends on the
        // provider's scope.
        instance.settingsMapper = settingsMapperProvider.get();
    }

    public static MembersInjector<CustomHomeScreenInserter> create(
            MembersInjector<SummingTask<ClubSettings>> supertypeInjector,
            Provider<CustomHomeScreenSettingsMapper> settingsMapperProvider) {
        return new CustomHomeScreenInserterMembersInjector(supertypeInjector, settingsMapperProvider);
    }
}
