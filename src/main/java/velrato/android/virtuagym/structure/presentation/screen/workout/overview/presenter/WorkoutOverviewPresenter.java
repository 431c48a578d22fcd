/*
 * Builds the workout overview screen. On attach it titles the view and tints the tab strip,
 * creates one list fragment per source (club, platform, own) for the view's selected date, and
 * hands the view only the tabs that the club settings allow. A delayed post then asks the tooltip
 * controller for tooltips, and the controller calls back into getTooltips, which reads the first
 * tab's list and the last tab. Between onStart and onStop a sync subscription reruns the header
 * and page setup after each completed sync. Page selections are logged as screen events, and menu,
 * refresh and query actions go to the view or the shared overview bus.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncListener;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.common.structure.presentation.widget.titledpager.TitledFragment;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.WorkoutOverviewBus;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.FeatureChecker;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragment;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragmentClub;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragmentMine;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragmentPlatform;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutOverviewView;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.popup.TooltipPositions;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.ui.widgets.WorkoutFilterDialog;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public class WorkoutOverviewPresenter implements TooltipController.TooltipProvider {
    /**
     * WorkoutOverviewPresenterMembersInjector sets these eight fields before attachView runs, and
     * the methods below use them without null checks. The exception is tooltipManager, which
     * detachView clears.
     */
    FeatureChecker featureChecker;
    AccentColor accentColor;
    PrimaryColor primaryColor;
    ClubFeatures clubSettings;
    ResourceProvider resourceProvider;
    TooltipController tooltipManager;
    SyncEventBus syncEventBus;
    EventLogger eventLogger;

    private WorkoutOverviewView view;

    private WorkoutListFragmentClub clubFragment;
    private WorkoutListFragmentPlatform platformFragment;
    private WorkoutListFragmentMine myFragment;
    /**
     * Tabs in display order, rebuilt by each setupPages call. Both onPageSelected and getTooltips
     * index into this list, so its positions must match the pager's positions.
     */
    private List<TitledFragment> pages;
    /**
     * Always the first tab's fragment from the last setupPages call, since page changes never
     * update it. As a result, getTooltips always inspects the first tab's list.
     */
    private WorkoutListFragment currentFragment;
    /**
     * The view that already has a page change listener. It stops a sync-triggered setupPages from
     * adding a second listener to the same view. detachView clears it, so a view attached again
     * gets a new listener.
     */
    private WorkoutOverviewView pageListenerView;

    /**
     * Holds the sync subscriptions opened by onStart; onStop unsubscribes them and empties the
     * list.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * The view must be stored before bindHeader and setupPages, because both use it. The three
     * fragments must exist before setupPages, because the add methods put them into pages. Each
     * attach creates new fragments.
     */
    public void attachView(WorkoutOverviewView view) {
        this.view = view;

        view.setTitle(R.string.menu_app_workouts);
        view.enableOptionsMenu();
        bindHeader();

        long selectedDate = view.getSelectedDate();

        clubFragment = WorkoutListFragmentClub.newInstance(selectedDate);
        platformFragment = WorkoutListFragmentPlatform.newInstance(selectedDate);
        myFragment = WorkoutListFragmentMine.newInstance(selectedDate);
        setupPages();

        // The 200 ms delay gives the pager time to lay out before getTooltips looks up row and tab
        // views. The null check makes the post do nothing if detachView ran first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tooltipManager != null) {
                    tooltipManager.showTooltips(WorkoutOverviewPresenter.this, "workout_list");
                }
            }
        }, 200);
    }

    /**
     * Refreshes the tooltips and then drops the controller. Only injection sets tooltipManager, so
     * the delayed tooltip call from a later attachView on this instance finds null and skips.
     */
    public void detachView() {
        if (tooltipManager != null) {
            tooltipManager.refreshTooltips();
        }
        tooltipManager = null;
        pageListenerView = null;
    }

    /**
     * Calling onStart twice without an onStop in between leaves two live subscriptions, and each
     * sync then rebuilds the pages twice.
     */
    public void onStart() {
        subscribeToSync();
    }

    public void onStop() {
        unsubscribeFromSync();
    }

    private void bindHeader() {
        view.setTabColor(primaryColor);
    }

    /**
     * The order of the add calls sets the tab order: club, platform, then mine. isClubTabVisible
     * adds the club tab whenever the other two are disabled, so while clubSettings stays unchanged
     * between calls the list holds at least one tab. For example, with club plans and plan
     * creation disabled but platform plans enabled, pages is [platform], and the strip is shown
     * and then hidden.
     */
    private void setupPages() {
        pages = new ArrayList<>();

        addClubWorkouts(pages);
        addPlatformWorkouts(pages);
        addMyWorkouts(pages);

        if (!pages.isEmpty()) {
            currentFragment = (WorkoutListFragment) pages.get(0).getFragment();

            view.setTabFragments(pages);
            // showTabs runs before the single-tab check so that a rebuild with two or more tabs
            // restores a strip that an earlier single-tab build had hidden.
            view.showTabs();

            // With a single tab the tab strip is hidden.
            if (pages.size() < 2) {
                view.hideTabs();
            }

            if (pageListenerView != view) {
                addPageChangeListener();
                pageListenerView = view;
            }
        }
    }

    private void addPageChangeListener() {
        // Position i is looked up in pages when the event fires, so after a sync rebuild it maps
        // into the new list.
        view.addPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                Fragment fragment = pages.get(i).getFragment();
                trackPageView(fragment);
            }
        });
    }

    /**
     * Maps the fragment's class to a screen name. A fragment of any other type logs nothing.
     */
    private void trackPageView(Fragment fragment) {
        if (fragment instanceof WorkoutListFragmentClub) {
            eventLogger.logEvent(new ScreenEvent(ScreenName.WORKOUT_CLUB));
        } else if (fragment instanceof WorkoutListFragmentPlatform) {
            eventLogger.logEvent(new ScreenEvent(ScreenName.WORKOUT_PLATFORM));
        } else if (fragment instanceof WorkoutListFragmentMine) {
            eventLogger.logEvent(new ScreenEvent(ScreenName.WORKOUT_CUSTOM));
        }
    }

    /**
     * Each add method receives the list to fill and appends at most one titled tab built from the
     * fragment made in attachView.
     */
    private void addClubWorkouts(List<TitledFragment> fragments) {
        if (isClubTabVisible()) {
            fragments.add(new TitledFragment(resourceProvider.getString(R.string.workoutlist_club_workouts), clubFragment));
        }
    }

    private void addPlatformWorkouts(List<TitledFragment> fragments) {
        if (clubSettings.isPlatformPlansEnabled()) {
            fragments.add(new TitledFragment(resourceProvider.getString(R.string.workoutlist_general_workouts), platformFragment));
        }
    }

    private void addMyWorkouts(List<TitledFragment> fragments) {
        if (clubSettings.isPlanCreationEnabled()) {
            fragments.add(new TitledFragment(resourceProvider.getString(R.string.workoutlist_my_workouts), myFragment));
        }
    }

    /**
     * For example, with club plans enabled but featureChecker off and platform plans enabled, the
     * result is false. With club plans, platform plans and plan creation all disabled, the
     * fallback makes it true.
     */
    private boolean isClubTabVisible() {
        boolean clubWorkoutsEnabled = clubSettings.isClubPlansEnabled() && featureChecker.isEnabled();
        // The club tab is also shown when neither of the other tabs is available
        boolean fallback = !clubSettings.isPlatformPlansEnabled() && !clubSettings.isPlanCreationEnabled();
        return clubWorkoutsEnabled || fallback;
    }

    /**
     * Returns true only for the filter item, so the caller can handle every other item itself.
     */
    public boolean handleMenuItem(MenuItem item) {
        boolean handled = false;

        if (item.getItemId() == R.id.menu_filter) {
            WorkoutFilterDialog filterDialog = createFilterDialog();
            view.showFilterDialog(filterDialog);
            handled = true;
        }

        return handled;
    }

    private WorkoutFilterDialog createFilterDialog() {
        return new WorkoutFilterDialog();
    }

    /**
     * Both publish methods go through the WorkoutOverviewBus singleton rather than calling a tab
     * fragment directly.
     */
    public void publishRefresh() {
        WorkoutOverviewBus.getInstance().publishRefresh();
    }

    public void publishQuery(String query) {
        WorkoutOverviewBus.getInstance().publishQuery(query);
    }

    /**
     * Returns an empty list while the first tab has no recycler view yet, which is the case before
     * its onCreateView runs.
     */
    @Override
    public ArrayList<Tooltip> getTooltips() {
        ArrayList<Tooltip> tooltips = new ArrayList<>();
        if (currentFragment.getRecyclerView() != null) {
            // The cast relies on WorkoutListFragment.onCreateView installing a
            // LinearLayoutManager. findFirstVisibleItemPosition returns RecyclerView.NO_POSITION
            // (-1) when no row is laid out, and the check below skips the row tooltip in that
            // case.
            int firstVisibleItem = ((LinearLayoutManager) currentFragment.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
            if (firstVisibleItem >= 0) {
                View firstRowView = currentFragment.getRecyclerView().getLayoutManager().findViewByPosition(firstVisibleItem);
                tooltips.add(new Tooltip(
                        "workout_list_second_workout",
                        resourceProvider.getString(R.string.tooltip_workout_second_row),
                        firstRowView,
                        TooltipPositions.TooltipPosition.BOTTOM,
                        true
                ));
            }

            // When plan creation is enabled, the mine tab is added last, so its index is
            // pages.size() - 1. The first child of the tab layout is treated as the container of
            // the tab views. For example, with three tabs it takes child 2.
            if (clubSettings.isPlanCreationEnabled() && pages.size() > 1) {
                View mineTabView = ((ViewGroup) view.getTabLayout().getChildAt(0)).getChildAt(pages.size() - 1);
                tooltips.add(new Tooltip(
                        "workout_list_custom",
                        resourceProvider.getString(R.string.tooltip_workout_custom),
                        mineTabView,
                        TooltipPositions.TooltipPosition.BOTTOM,
                        true
                ));
            }
        }
        return tooltips;
    }

    /**
     * After each completed sync, reruns bindHeader and setupPages so that tab visibility is
     * recomputed from clubSettings. setupPages reuses the fragments created in attachView.
     */
    private void subscribeToSync() {
        Subscription subscription = syncEventBus.subscribeResults(new SyncListener() {
            @Override
            public void onSyncCompleted() {
                bindHeader();
                setupPages();
            }
        });

        subscriptions.add(subscription);
    }

    /**
     * Unsubscribes only the subscriptions still live, then clears the list so a later onStart
     * starts from empty.
     */
    private void unsubscribeFromSync() {
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

        subscriptions.clear();
    }
}
