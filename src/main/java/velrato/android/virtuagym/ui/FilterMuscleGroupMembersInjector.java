package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;

public final class FilterMuscleGroupMembersInjector implements MembersInjector<FilterMuscleGroup> {
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<TooltipController> presenterProvider;

    public FilterMuscleGroupMembersInjector(MembersInjector<BaseFragment> baseInjector,
                                            Provider<TooltipController> presenterProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FilterMuscleGroup instance) {
        // A null instance fails with NullPointerException before either injector or provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // baseInjector.injectMembers runs before presenter is assigned; keep that order when adding fields so
        // the BaseFragment part is always handled first.
        baseInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<FilterMuscleGroup> create(MembersInjector<BaseFragment> baseInjector,
                                                  Provider<TooltipController> presenterProvider) {
        return new FilterMuscleGroupMembersInjector(baseInjector, presenterProvider);
    }
}
