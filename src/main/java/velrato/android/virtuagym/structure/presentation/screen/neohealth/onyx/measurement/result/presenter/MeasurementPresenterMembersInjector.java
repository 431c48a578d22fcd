package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.presenter;

import velrato.android.common.structure.domain.color.Message2;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping.MeasurementResultPresenter;

/**
 * Sets interactor and useCase on an existing presenter, asking each provider once per call.
 */
public final class MeasurementPresenterMembersInjector implements b.a_2<MeasurementPresenter> {
    private final c.a.a_2<MeasurementResultPresenter> interactorProvider;
    private final c.a.a_2<Message2> useCaseProvider;

    public MeasurementPresenterMembersInjector(c.a.a_2<MeasurementResultPresenter> interactorProvider, c.a.a_2<Message2> useCaseProvider) {
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public void a(MeasurementPresenter instance) {
        // Rejects null before touching any field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes the package-private fields directly, so they must stay non-private and this class
        // must stay in the presenter's package.
        instance.interactor = interactorProvider.a();
        instance.useCase = useCaseProvider.a();
    }

    public static b.a_2<MeasurementPresenter> create(c.a.a_2<MeasurementResultPresenter> interactorProvider, c.a.a_2<Message2> useCaseProvider) {
        return new MeasurementPresenterMembersInjector(interactorProvider, useCaseProvider);
    }
}
