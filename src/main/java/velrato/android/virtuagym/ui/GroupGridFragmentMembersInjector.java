package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;

/**
 * Only one field of its own. Everything else comes from the RefreshAppBarFragment injector, which
 * runs first.
 */
public final class GroupGridFragmentMembersInjector implements MembersInjector<GroupGridFragment> {
    private final MembersInjector<RefreshAppBarFragment> refreshAppBarMembersInjector;

    private final Provider<TooltipController> appBarPresenterProvider;

    public GroupGridFragmentMembersInjector(
      MembersInjector<RefreshAppBarFragment> refreshAppBarMembersInjector,
      Provider<TooltipController> appBarPresenterProvider) {
        assert refreshAppBarMembersInjector != null;
        this.refreshAppBarMembersInjector = refreshAppBarMembersInjector;
        assert appBarPresenterProvider != null;
        this.appBarPresenterProvider = appBarPresenterProvider;
    }

    @Override
    public void injectMembers(GroupGridFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        refreshAppBarMembersInjector.injectMembers(instance);
        // The TooltipController from appBarPresenterProvider is stored as tooltipManager.
        instance.tooltipManager = appBarPresenterProvider.get();
    }

    public static MembersInjector<GroupGridFragment> create(
      MembersInjector<RefreshAppBarFragment> refreshAppBarMembersInjector,
      Provider<TooltipController> appBarPresenterProvider) {
        return new GroupGridFragmentMembersInjector(refreshAppBarMembersInjector, appBarPresenterProvider);
    }
}
