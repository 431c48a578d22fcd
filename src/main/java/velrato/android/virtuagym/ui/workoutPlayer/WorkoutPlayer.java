/*
 * Hosts one exercise activity as three swipeable tabs: player, statistics and muscle groups.
 * Static factories pack the activity lists and mode flags into the fragment's arguments. onCreate
 * injects its collaborators and unpacks those arguments into fields. onCreateView binds the views,
 * builds the three child fragments from those fields, and wires the pager, the tabs, screen
 * logging and tab tooltips. The arguments are read in onCreate before onCreateView uses them, and
 * the views must be bound before getTooltips can anchor to tab views.
 */
package velrato.android.virtuagym.ui.workoutPlayer;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.presentation.widget.titledpager.TitledFragmentPagerAdapter;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.view.TooltipPositions;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.view.ActivityPlayerFragment;
import velrato.android.virtuagym.ui.workoutPlayer.statistics.ActivityStatistics;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The WorkoutPlayer class provides the view to play an activity to the user.
 */
public class WorkoutPlayer extends Fragment implements TooltipController.TooltipProvider {

    @InjectView(R.id.tablayout) TabLayout mTabLayout;
    @InjectView(R.id.pager) ViewPager mViewPager;

    /**
     * These fields are filled only in onCreate, from the arguments bundle, and are read later in
     * onCreateView.
     */
    private boolean isPreview;
    private boolean isReadonly;
    private boolean canEditWeights;
    private long previewActivityDefId;
    /**
     * Parallel lists indexed by startIndex: the row number and the definition id at the same index
     * describe one activity.
     */
    private ArrayList<Integer> activityRowNumbers;
    private ArrayList<Integer> activityDefinitionIds;
    private int startIndex;
    private int selectedDate;
    private boolean isOnline;

    private ActivityStatistics statisticsFragment;
    private ActivityPlayerFragment playerFragment;
    private ActivityMuscleGroups muscleGroupsFragment;

    @Inject TooltipController tooltipManager;
    @Inject EventLogger analyticsTracker;

    /**
     * Validates the list of row numbers, then packs every argument under the keys that onCreate
     * reads.
     */
    public static WorkoutPlayer newInstance(ArrayList<Integer> activityInstanceRowNums,
                                            ArrayList<Integer> activityDefinitionIds,
                                            int startIndex,
                                            boolean canEditWeights) {
        if (activityInstanceRowNums == null || activityInstanceRowNums.size() == 0) {
            throw new IllegalArgumentException("activityInstanceRowNums size can't be 0 or null");
        } else if (startIndex >= activityInstanceRowNums.size()) {
            throw new IllegalArgumentException("start index is greater or equal to activityInstanceRowNums size");
        }
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("activity_row_numbers", activityInstanceRowNums);
        bundle.putIntegerArrayList("activity_definition_ids", activityDefinitionIds);
        bundle.putInt("activities.first", startIndex);
        bundle.putBoolean("extra_can_edit_weights", canEditWeights);
        WorkoutPlayer fragment = new WorkoutPlayer();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Same packing as newInstance, but the start position is fixed at 0 and is_readonly is set, so
     * the startIndex parameter never reaches the bundle. The lists are not checked here.
     */
    public static WorkoutPlayer newReadonlyInstance(ArrayList<Integer> activityInstanceRowNums,
                                                    ArrayList<Integer> activityDefinitionIds,
                                                    int startIndex,
                                                    boolean canEditWeights) {
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("activity_row_numbers", activityInstanceRowNums);
        bundle.putIntegerArrayList("activity_definition_ids", activityDefinitionIds);
        bundle.putInt("activities.first", 0);
        bundle.putBoolean("is_readonly", true);
        bundle.putBoolean("extra_can_edit_weights", canEditWeights);
        WorkoutPlayer fragment = new WorkoutPlayer();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Builds one-element lists so that onCreateView's indexing at startIndex 0 works. For example,
     * id 42 gives definition ids [42] and row numbers [0]. The cast keeps only the low 32 bits of
     * the long.
     */
    public static WorkoutPlayer newPreviewInstance(long activityDefId) {
        Bundle bundle = new Bundle();
        bundle.putLong("actdef", activityDefId);
        bundle.putBoolean("is_preview", true);
        ArrayList<Integer> intList = new ArrayList<>();
        intList.add((int) activityDefId);
        ArrayList<Integer> rowNums = new ArrayList<>();
        rowNums.add(0);
        bundle.putIntegerArrayList("activity_definition_ids", intList);
        bundle.putIntegerArrayList("activity_row_numbers", rowNums);
        WorkoutPlayer fragment = new WorkoutPlayer();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dagger sets tooltipManager and analyticsTracker here, before the screen event below uses
        // analyticsTracker.
        DaggerFragmentComponent.newBuilder()
                .appComponent(AppComponentProvider.getComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build().injectWorkoutPlayer(this);

        Bundle args = getArguments();
        activityRowNumbers = args.getIntegerArrayList("activity_row_numbers");
        activityDefinitionIds = args.getIntegerArrayList("activity_definition_ids");
        startIndex = args.getInt("activities.first", 0);
        isPreview = args.getBoolean("is_preview", false);
        previewActivityDefId = args.getLong("actdef", -1);
        isReadonly = args.getBoolean("is_readonly", false);
        // None of the factories here sets selected_date, so this falls back to the current time in
        // epoch seconds.
        selectedDate = args.getInt("selected_date", (int) (System.currentTimeMillis() / 1000));
        // Only the preview factory omits this key, so a preview gets true.
        canEditWeights = args.getBoolean("extra_can_edit_weights", true);

        // Registered on the event bus here and unregistered in onDestroy, so registration spans
        // the whole fragment lifecycle.
        BusProvider.getBus().register(this);

        if (isPreview) {
            analyticsTracker.logEvent(new ScreenEvent(ScreenName.ACTIVITY_PREVIEW));
        } else {
            analyticsTracker.logEvent(new ScreenEvent(ScreenName.ACTIVITY_PLAYER));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_detail, container, false);

        ButterKnife.inject(this, v);

        // Initialize Fragments
        Bundle playerArgs = new Bundle();
        // The player is given row numbers, not definition ids, under the key mActivityIds.
        playerArgs.putIntegerArrayList("mActivityIds", activityRowNumbers);
        playerArgs.putInt("mActivityIds.first", startIndex);
        playerArgs.putBoolean("is_preview", isPreview);
        playerArgs.putLong("preview_activity_def_id", previewActivityDefId);
        playerArgs.putBoolean("is_readonly", isReadonly);
        playerArgs.putInt("activitycaldate", selectedDate);
        playerArgs.putBoolean("extra_can_edit_weights", canEditWeights);

        playerFragment = new ActivityPlayerFragment();
        playerFragment.setParameters(playerArgs);

        // The statistics and muscle-group tabs show only the start activity, so both lists need an
        // element at startIndex or this throws.
        statisticsFragment = ActivityStatistics.newInstance(activityDefinitionIds.get(startIndex), activityRowNumbers.get(startIndex));
        muscleGroupsFragment = ActivityMuscleGroups.newInstance(activityDefinitionIds.get(startIndex));


        TitledFragmentPagerAdapter titledFragmentPagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager());
        // Pages are added in the order player, statistics, muscle groups. onPageSelected and
        // getTooltips rely on positions 0, 1 and 2 following this order.
        titledFragmentPagerAdapter.addPage(getString(R.string.activity_tab_player), playerFragment);
        titledFragmentPagerAdapter.addPage(getString(R.string.activity_tab_statistics), statisticsFragment);
        titledFragmentPagerAdapter.addPage(getString(R.string.activity_tab_musclegroups), muscleGroupsFragment);

        // With three pages, a limit of 2 keeps every page alive whichever page is showing.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(titledFragmentPagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 0: player, 1: statistics, 2: muscle groups
                if (position == 0) {
                    analyticsTracker.logEvent(new ScreenEvent(ScreenName.ACTIVITY_PLAYER));
                } else if (position == 1) {
                    // Marks the statistics tab tooltip with markActionDone(false) once the user
                    // reaches that tab, then asks the statistics fragment to show its own tooltips
                    // after a delay.
                    Tooltip statsTooltip = new Tooltip("activity_player_statistics", "", null, TooltipPositions.TooltipPosition.BOTTOM, true);
                    statsTooltip.markActionDone(false);
                    statisticsFragment.showTooltipsDelayed();

                    analyticsTracker.logEvent(new ScreenEvent(ScreenName.ACTIVITY_STATISTICS));
                } else if (position == 2) {
                    // Same marking for the muscle-group tab tooltip. This tab schedules no
                    // tooltips of its own.
                    new Tooltip("activity_player_muscles", "", null, TooltipPositions.TooltipPosition.BOTTOM, true).markActionDone(false);

                    analyticsTracker.logEvent(new ScreenEvent(ScreenName.ACTIVITY_MUSCLES));
                }
            }

        });

        // Runs after setAdapter so the tabs take their titles from the adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setBackgroundColor(Virtuagym.getActionBarColor((Context) getActivity()));

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This tooltip only supplies the times-shown count. When it is still 0, the controller
        // shows the tooltip group named activity_player, which presumably asks this fragment for
        // getTooltips.
        Tooltip  activitySetTooltip = new Tooltip("activity_player_sets", getResources().getString(R.string.tooltip_activity_player_sets), null, TooltipPositions.TooltipPosition.TOP, true);
        if (activitySetTooltip.getTimesShown() == 0) {
            tooltipManager.showTooltips(this, "activity_player");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads connectivity on each resume.
        isOnline = BaseApplication.hasNetworkConnection();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Runs before ButterKnife.reset nulls mTabLayout, while the tab views that the tooltips
        // anchor to are still attached.
        tooltipManager.refreshTooltips();
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public ArrayList<Tooltip> getTooltips() {
        ArrayList<Tooltip> tooltipList = new ArrayList<>();
        tooltipList.add(new Tooltip("activity_player_muscles", getResources().getString(R.string.tooltip_activity_player_muscles), ((ViewGroup) mTabLayout.getChildAt(0)).getChildAt(2), TooltipPositions.TooltipPosition.BOTTOM, true));
        tooltipList.add(new Tooltip("activity_player_statistics", getResources().getString(R.string.tooltip_activity_player_stats), ((ViewGroup) mTabLayout.getChildAt(0)).getChildAt(1), TooltipPositions.TooltipPosition.BOTTOM, true));
        return tooltipList;
    }
}
