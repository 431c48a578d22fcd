/*
 * Fills the four package-private dependency fields of a GoogleFitPresenter from Providers, calling
 * each provider at the moment of injection. The factory calls injectMembers on every new
 * presenter. Until that happens the presenter cannot be used, because its methods dereference
 * these fields.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.googlefit;

import javax.inject.Provider;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.presentation.permissions.LocationPermissionRequester;
import velrato.android.common.structure.presentation.permissions.PermissionChecker;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit.GoogleFitItems;

public final class GoogleFitPresenterMembersInjector implements MembersInjector<GoogleFitPresenter> {
    private final Provider<GoogleFitItems> connectionManagerProvider;

    private final Provider<PermissionChecker> permissionCheckerProvider;

    private final Provider<LocationPermissionRequester> permissionRequesterProvider;

    private final Provider<AccentColor> accentColorProvider;

    public GoogleFitPresenterMembersInjector(Provider<GoogleFitItems> connectionManagerProvider, Provider<PermissionChecker> permissionCheckerProvider, Provider<LocationPermissionRequester> permissionRequesterProvider, Provider<AccentColor> accentColorProvider) {
        // These asserts are checked only with assertions enabled; a null provider otherwise shows
        // up as a NullPointerException in injectMembers.
        assert connectionManagerProvider != null;
        this.connectionManagerProvider = connectionManagerProvider;
        assert permissionCheckerProvider != null;
        this.permissionCheckerProvider = permissionCheckerProvider;
        assert permissionRequesterProvider != null;
        this.permissionRequesterProvider = permissionRequesterProvider;
        assert accentColorProvider != null;
        this.accentColorProvider = accentColorProvider;
    }

    @Override
    public void injectMembers(GoogleFitPresenter instance) {
        // The explicit check gives a clear message instead of failing on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on each provider once per injection, so whether two presenters share a
        // connection manager depends on the provider's scope.
        instance.connectionManager = connectionManagerProvider.get();
        instance.permissionChecker = permissionCheckerProvider.get();
        instance.permissionRequester = permissionRequesterProvider.get();
        instance.accentColor = accentColorProvider.get();
    }

    /**
     * Static creation point that takes its arguments in the same order as the constructor.
     */
    public static MembersInjector<GoogleFitPresenter> create(Provider<GoogleFitItems> connectionManagerProvider, Provider<PermissionChecker> permissionCheckerProvider, Provider<LocationPermissionRequester> permissionRequesterProvider, Provider<AccentColor> accentColorProvider) {
        return new GoogleFitPresenterMembersInjector(connectionManagerProvider, permissionCheckerProvider, permissionRequesterProvider, accentColorProvider);
    }
}
