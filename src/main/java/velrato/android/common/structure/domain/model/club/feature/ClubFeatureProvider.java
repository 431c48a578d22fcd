/*
 * Dagger factory that builds a new ClubFeatureMapper on every get call and runs the members
 * injector on it before returning it, so each caller gets its own injected instance. provide is a
 * static shortcut for the constructor.
 */
package velrato.android.common.structure.domain.model.club.feature;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Provider which creates and injects {@link ClubFeatureMapper} instances.
 */
public final class ClubFeatureProvider implements Factory<ClubFeatureMapper> {
    private final MembersInjector<ClubFeatureMapper> membersInjector;

    public ClubFeatureProvider(MembersInjector<ClubFeatureMapper> membersInjector) {
        // Checked only when assertions are enabled; otherwise a null injector is stored and fails
        // on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ClubFeatureMapper get() {
        ClubFeatureMapper instance = new ClubFeatureMapper();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ClubFeatureMapper> provide(MembersInjector<ClubFeatureMapper> membersInjector) {
        return new ClubFeatureProvider(membersInjector);
    }
}
