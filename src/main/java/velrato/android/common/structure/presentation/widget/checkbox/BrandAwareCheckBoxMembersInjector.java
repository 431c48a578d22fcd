/*
 * A members injector that fills a BrandAwareCheckBox. On each injectMembers call it runs the
 * injector for the AppCompatCheckBox supertype first, then assigns accentColor from the provider.
 * create is the static entry point that builds it.
 */
package velrato.android.common.structure.presentation.widget.checkbox;

import android.support.v7.widget.AppCompatCheckBox;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.branding.AccentColor;

public final class BrandAwareCheckBoxMembersInjector implements MembersInjector<BrandAwareCheckBox> {
    private final MembersInjector<AppCompatCheckBox> checkBoxInjector;
    private final Provider<AccentColor> accentColorProvider;

    public BrandAwareCheckBoxMembersInjector(MembersInjector<AppCompatCheckBox> checkBoxInjector, Provider<AccentColor> accentColorProvider) {
        // These asserts only run when assertions are enabled; otherwise a null argument is kept
        // and fails on the first injectMembers call.
        assert checkBoxInjector != null;
        this.checkBoxInjector = checkBoxInjector;
        assert accentColorProvider != null;
        this.accentColorProvider = accentColorProvider;
    }

    public void injectMembers(BrandAwareCheckBox instance) {
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        // Supertype members are injected before the subclass field is set.
        checkBoxInjector.injectMembers(instance);
        // The provider is asked again on every injection, so each checkbox gets whatever the
        // provider returns at that moment.
        instance.accentColor = accentColorProvider.get();
    }

    public static MembersInjector<BrandAwareCheckBox> create(MembersInjector<AppCompatCheckBox> checkBoxInjector, Provider<AccentColor> accentColorProvider) {
        return new BrandAwareCheckBoxMembersInjector(
                checkBoxInjector,
                accentColorProvider
        );
    }
}
