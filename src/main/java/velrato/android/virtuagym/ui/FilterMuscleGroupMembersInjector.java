/*
 * Injects a FilterMuscleGroup in two steps: the BaseFragment injector fills the inherited fields,
 * then a TooltipController from the provider is stored in tooltipManager. The static create method
 * only wraps the constructor.
 */
package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;

public final class FilterMuscleGroupMembersInjector implements MembersInjector<FilterMuscleGroup> {
    private final MembersInjector<BaseFragment> baseInjector;
    /**
     * get() is called on each injectMembers call, so whether fragments share a controller depends
     * on the provider.
     */
    private final Provider<TooltipController> tooltipManagerProvider;

    public FilterMuscleGroupMembersInjector(MembersInjector<BaseFragment> baseInjector,
                                            Provider<TooltipController> tooltipManagerProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is kept
        // and surfaces as a NullPointerException in injectMembers.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert tooltipManagerProvider != null;
        this.tooltipManagerProvider = tooltipManagerProvider;
    }

    @Override
    public void injectMembers(FilterMuscleGroup instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // baseInjector.injectMembers runs before tooltipManager is assigned; keep that order when adding fields so
        // the BaseFragment part is always handled first.
        baseInjector.injectMembers(instance);
        instance.tooltipManager = tooltipManagerProvider.get();
    }

    public static MembersInjector<FilterMuscleGroup> create(MembersInjector<BaseFragment> baseInjector,
                                                  Provider<TooltipController> tooltipManagerProvider) {
        return new FilterMuscleGroupMembersInjector(baseInjector, tooltipManagerProvider);
    }
}
