/*
 * Fills the two package-visible fields of a MeasurementPresenter. injectMembers rejects a null
 * target, then sets the interactor and the accent colour from their providers. A presenter made by
 * MeasurementPresenterFactory can only be used after this call, because attachView reads both
 * fields. The constructor and create() both require non-null providers, but the assert checks run
 * only when assertions are enabled.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping.MeasurementResultPresenter;

/**
 * Sets interactor and accentColor on an existing presenter, asking each provider once per call.
 */
public final class MeasurementPresenterMembersInjector implements MembersInjector<MeasurementPresenter> {
    private final Provider<MeasurementResultPresenter> interactorProvider;
    private final Provider<AccentColor> accentColorProvider;

    public MeasurementPresenterMembersInjector(Provider<MeasurementResultPresenter> interactorProvider, Provider<AccentColor> accentColorProvider) {
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
        assert accentColorProvider != null;
        this.accentColorProvider = accentColorProvider;
    }

    @Override
    public void injectMembers(MeasurementPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks both providers again; whether they hand back new objects or shared ones
        // depends on how the providers are bound.
        instance.interactor = interactorProvider.get();
        instance.accentColor = accentColorProvider.get();
    }

    public static MembersInjector<MeasurementPresenter> create(Provider<MeasurementResultPresenter> interactorProvider, Provider<AccentColor> accentColorProvider) {
        return new MeasurementPresenterMembersInjector(interactorProvider, accentColorProvider);
    }
}
