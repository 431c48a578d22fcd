/*
 * Fills the injected fields of a RadioDialog: first the members declared for CancelDialog, through
 * the delegated injector, then dpConverter from its provider. RadioDialog's constructor reaches
 * this through the Dagger component, so the converter is ready before onCreate builds option
 * buttons.
 */
package velrato.android.common.ui.dialog.base;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.conversion.DensityConverter;
import javax.inject.Provider;

public final class RadioDialogMembersInjector implements MembersInjector<RadioDialog> {
    private final MembersInjector<CancelDialog> cancelDialogInjector;
    private final Provider<DensityConverter> dpConverterProvider;

    public RadioDialogMembersInjector(MembersInjector<CancelDialog> cancelDialogInjector, Provider<DensityConverter> dpConverterProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise null arguments are
        // stored as given.
        assert cancelDialogInjector != null;
        this.cancelDialogInjector = cancelDialogInjector;
        assert dpConverterProvider != null;
        this.dpConverterProvider = dpConverterProvider;
    }

    @Override public void injectMembers(RadioDialog instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        cancelDialogInjector.injectMembers(instance);
        instance.dpConverter = dpConverterProvider.get();
    }

    public static MembersInjector<RadioDialog> create(MembersInjector<CancelDialog> cancelDialogInjector, Provider<DensityConverter> dpConverterProvider) {
        return new RadioDialogMembersInjector(cancelDialogInjector, dpConverterProvider);
    }
}
