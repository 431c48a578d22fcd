/*
 * Dagger factory that creates a BodyMetricDefinitionLoader with its no-argument constructor and
 * then fills its fields through the given members injector. Each get returns a new, fully injected
 * instance.
 */
package velrato.android.common.structure.domain.api.bodymetricdefinition.loader;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BodyMetricDefinitionLoaderFactory implements Factory<BodyMetricDefinitionLoader> {

    private final MembersInjector<BodyMetricDefinitionLoader> loaderInjector;

    public BodyMetricDefinitionLoaderFactory(MembersInjector<BodyMetricDefinitionLoader> loaderInjector) {
        // The assert only runs when assertions are enabled, so a null injector may only surface
        // later, when get calls it.
        assert loaderInjector != null;
        this.loaderInjector = loaderInjector;
    }

    @Override
    public BodyMetricDefinitionLoader get() {
        BodyMetricDefinitionLoader loader = new BodyMetricDefinitionLoader();
        // Injection must follow construction, because load relies on the injected fields.
        loaderInjector.injectMembers(loader);
        return loader;
    }

    public static Factory<BodyMetricDefinitionLoader> create(MembersInjector<BodyMetricDefinitionLoader> loaderInjector) {
        return new BodyMetricDefinitionLoaderFactory(loaderInjector);
    }
}
