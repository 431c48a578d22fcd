package velrato.android.virtuagym.ui;

import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;

/**
 * Only one field of its own. Everything else comes from the RefreshAppBarFragment injector, which
 * runs first.
 */
public final class GroupGridFragmentMembersInjector implements b.a_2<GroupGridFragment> {
    private final b.a_2<RefreshAppBarFragment> refreshAppBarMembersInjector;

    private final c.a.a_2<TooltipController> appBarPresenterProvider;

    public GroupGridFragmentMembersInjector(
      b.a_2<RefreshAppBarFragment> refreshAppBarMembersInjector,
      c.a.a_2<TooltipController> appBarPresenterProvider) {
        assert refreshAppBarMembersInjector != null;
        this.refreshAppBarMembersInjector = refreshAppBarMembersInjector;
        assert appBarPresenterProvider != null;
        this.appBarPresenterProvider = appBarPresenterProvider;
    }

    @Override
    public void a(GroupGridFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        refreshAppBarMembersInjector.a(instance);
        // The TooltipController from appBarPresenterProvider is stored as tooltipManager.
        instance.tooltipManager = appBarPresenterProvider.a();
    }

    public static b.a_2<GroupGridFragment> create(
      b.a_2<RefreshAppBarFragment> refreshAppBarMembersInjector,
      c.a.a_2<TooltipController> appBarPresenterProvider) {
        return new GroupGridFragmentMembersInjector(refreshAppBarMembersInjector, appBarPresenterProvider);
    }
}
