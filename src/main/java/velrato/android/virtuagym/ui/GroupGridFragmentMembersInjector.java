/*
 * Fills a GroupGridFragment's dependencies for Dagger. injectMembers passes the instance to the
 * RefreshAppBarFragment injector for its inherited fields and then sets tooltipManager from the
 * TooltipController provider. create() is a static factory with the same two arguments.
 */
package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;

public final class GroupGridFragmentMembersInjector implements MembersInjector<GroupGridFragment> {
    /**
     * Injects all fields GroupGridFragment inherits from RefreshAppBarFragment; this class adds
     * only tooltipManager.
     */
    private final MembersInjector<RefreshAppBarFragment> refreshAppBarMembersInjector;

    private final Provider<TooltipController> tooltipManagerProvider;

    public GroupGridFragmentMembersInjector(
      MembersInjector<RefreshAppBarFragment> refreshAppBarMembersInjector,
      Provider<TooltipController> tooltipManagerProvider) {
        assert refreshAppBarMembersInjector != null;
        this.refreshAppBarMembersInjector = refreshAppBarMembersInjector;
        assert tooltipManagerProvider != null;
        this.tooltipManagerProvider = tooltipManagerProvider;
    }

    @Override
    public void injectMembers(GroupGridFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are filled first, so the tooltip field is the last one written.
        refreshAppBarMembersInjector.injectMembers(instance);
        instance.tooltipManager = tooltipManagerProvider.get();
    }

    public static MembersInjector<GroupGridFragment> create(
      MembersInjector<RefreshAppBarFragment> refreshAppBarMembersInjector,
      Provider<TooltipController> tooltipManagerProvider) {
        return new GroupGridFragmentMembersInjector(refreshAppBarMembersInjector, tooltipManagerProvider);
    }
}
