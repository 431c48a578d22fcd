/*
 * Supplies CustomHomeScreenQuery instances to the dependency graph. Each get constructs a new
 * query and injects its settingsMapper before returning it, so nothing is cached between calls.
 */
package velrato.android.common.structure.domain.homescreen;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CustomHomeScreenQueryProvider implements Factory<CustomHomeScreenQuery> {
    private final MembersInjector<CustomHomeScreenQuery> membersInjector;

    public CustomHomeScreenQueryProvider(MembersInjector<CustomHomeScreenQuery> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public CustomHomeScreenQuery get() {
        return provideQuery();
    }

    public CustomHomeScreenQuery provideQuery() {
        CustomHomeScreenQuery instance = new CustomHomeScreenQuery();
        // This must run before the query is handed out, or queryClubs would map rows with an unset
        // mapper.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CustomHomeScreenQuery> create(
            MembersInjector<CustomHomeScreenQuery> membersInjector) {
        return new CustomHomeScreenQueryProvider(membersInjector);
    }
}
