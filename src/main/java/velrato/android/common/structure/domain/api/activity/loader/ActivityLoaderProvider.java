/*
 * Supplies ActivityLoader instances: each get call creates a new loader and runs the members
 * injector on it before returning, so callers receive a loader with its injected members already
 * applied.
 */
package velrato.android.common.structure.domain.api.activity.loader;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivityLoaderProvider
        implements Factory<ActivityLoader> {
    private final MembersInjector<ActivityLoader> activityLoaderInjector;

    public ActivityLoaderProvider(MembersInjector<ActivityLoader> activityLoaderInjector) {
        assert activityLoaderInjector != null;
        this.activityLoaderInjector = activityLoaderInjector;
    }

    @Override
    public ActivityLoader get() {
        ActivityLoader instance = new ActivityLoader();
        activityLoaderInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ActivityLoader> create(MembersInjector<ActivityLoader> activityLoaderInjector) {
        return new ActivityLoaderProvider(activityLoaderInjector);
    }

}
