/*
 * Fills a NeoHealthOneConnection's package-private fields after it has been constructed. It first
 * delegates to the injector for the NeoHealthConnection base class, then takes one value from each
 * of four providers and assigns it to the matching field. Every injectMembers call asks the
 * providers again, so whether instances are shared depends on the providers. The static create
 * method only wraps the constructor.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one;

import android.content.pm.PackageManager;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.presentation.resources.ResourceProvider;

public final class NeoHealthOneConnection_MembersInjector implements MembersInjector<NeoHealthOneConnection> {
    private final MembersInjector<velrato.android.virtuagym.structure.domain.model.connection.neohealth.NeoHealthConnection> baseInjector;
    private final Provider<ClubFeatures> clubProvider;
    private final Provider<PackageManager> packageManagerProvider;
    private final Provider<ProfilePreferences> userSettingsProvider;
    private final Provider<ResourceProvider> resourceResolverProvider;

    public NeoHealthOneConnection_MembersInjector(MembersInjector<velrato.android.virtuagym.structure.domain.model.connection.neohealth.NeoHealthConnection> baseInjector,
                                                  Provider<ClubFeatures> clubProvider,
                                                  Provider<PackageManager> packageManagerProvider,
                                                  Provider<ProfilePreferences> userSettingsProvider,
                                                  Provider<ResourceProvider> resourceResolverProvider) {
        // Java evaluates these asserts only when assertions are enabled. With them off, a null
        // provider is stored and throws NullPointerException at its first injectMembers call.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert clubProvider != null;
        this.clubProvider = clubProvider;
        assert packageManagerProvider != null;
        this.packageManagerProvider = packageManagerProvider;
        assert userSettingsProvider != null;
        this.userSettingsProvider = userSettingsProvider;
        assert resourceResolverProvider != null;
        this.resourceResolverProvider = resourceResolverProvider;
    }

    /**
     * Base class members are injected before this class's own fields.
     */
    @Override
    public void injectMembers(NeoHealthOneConnection instance) {
        // A null instance throws NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            baseInjector.injectMembers(instance);
            // These direct field writes work only because this class is in the same package as
            // NeoHealthOneConnection's package-private fields; moving either class apart stops
            // this from compiling.
            instance.club = clubProvider.get();
            instance.packageManager = packageManagerProvider.get();
            instance.userSettings = userSettingsProvider.get();
            instance.resourceResolver = resourceResolverProvider.get();
        }
    }

    public static MembersInjector<NeoHealthOneConnection> create(
            MembersInjector<velrato.android.virtuagym.structure.domain.model.connection.neohealth.NeoHealthConnection> baseInjector,
            Provider<ClubFeatures> clubProvider,
            Provider<PackageManager> packageManagerProvider,
            Provider<ProfilePreferences> userSettingsProvider,
            Provider<ResourceProvider> resourceResolverProvider) {
        return new NeoHealthOneConnection_MembersInjector(
                baseInjector,
                clubProvider,
                packageManagerProvider,
                userSettingsProvider,
                resourceResolverProvider);
    }
}
