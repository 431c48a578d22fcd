package velrato.android.virtuagym.structure.presentation.screen.workout.overview.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.presentation.widget.titledpager.TitledFragment;
import velrato.android.virtuagym.ui.widgets.WorkoutFilterDialog;

import java.util.List;

/**
 * What a presenter can ask of the workout overview screen: title, options menu, tab strip, a
 * filter dialog and a tabbed pager with its listeners.
 */
public interface WorkoutOverviewView {
    void setTabColor(PrimaryColor primaryColor);
    void enableOptionsMenu();
    void hideTabs();

    long getSelectedDate();
    void showFilterDialog(WorkoutFilterDialog filterDialog);

    void showTabs();
    TabLayout getTabLayout();
    void setTabFragments(List<TitledFragment> tabFragments);
    void setTitle(int titleId);
    void addPageChangeListener(ViewPager.SimpleOnPageChangeListener pageChangeListener);
}
