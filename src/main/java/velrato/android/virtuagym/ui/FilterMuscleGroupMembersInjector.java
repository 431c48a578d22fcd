package velrato.android.virtuagym.ui;

import velrato.android.common.ui2.BaseFragment;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;

public final class FilterMuscleGroupMembersInjector implements b.a_2<FilterMuscleGroup> {
    private final b.a_2<BaseFragment> baseInjector;
    private final c.a.a_2<TooltipController> presenterProvider;

    public FilterMuscleGroupMembersInjector(b.a_2<BaseFragment> baseInjector,
                                            c.a.a_2<TooltipController> presenterProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void a(FilterMuscleGroup instance) {
        // A null instance fails with NullPointerException before either injector or provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // baseInjector.a runs before presenter is assigned; keep that order when adding fields so
        // the BaseFragment part is always handled first.
        baseInjector.a(instance);
        instance.presenter = presenterProvider.a();
    }

    public static b.a_2<FilterMuscleGroup> create(b.a_2<BaseFragment> baseInjector,
                                                  c.a.a_2<TooltipController> presenterProvider) {
        return new FilterMuscleGroupMembersInjector(baseInjector, presenterProvider);
    }
}
