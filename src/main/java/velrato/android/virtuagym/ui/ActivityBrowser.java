/*
 * Lists predefined activities from a cursor loader, filtered by equipment, muscle group and a
 * search query, and adds the chosen ones either to a calendar date or to a day of an existing
 * plan. Filter and search changes write into the shared loaderArgs bundle and restart loader 1;
 * its callbacks swap the cursor into the adapter and toggle the no-content view. Item clicks and
 * checks arrive over the Otto bus. A click adds one activity and navigates back, while checks
 * collect ids and swap the activity's floating button from search to add. onResume reads the date
 * or plan parameters and subscribes to sync results so the list reloads, and onPause ends that
 * subscription.
 */
package velrato.android.virtuagym.ui;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.squareup.otto.Subscribe;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncListener;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.exercises.ExerciseSearchLoaderCallbacks;
import velrato.android.virtuagym.model.IdHolder;
import velrato.android.virtuagym.model.IdNamePair;
import velrato.android.virtuagym.model.NameHolder;
import velrato.android.virtuagym.model.SelectedEvent;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.view.TooltipLayout;
import velrato.android.virtuagym.structure.presentation.widget.fab.SearchFabController;
import velrato.android.virtuagym.structure.presentation.widget.nocontent.NoContentView;
import velrato.android.virtuagym.structure.tracking.event.ActionEvent;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ActionName;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;

import mobidapt.android.common.util.DateFormats;
import mobidapt.android.common.ui.KeyboardUtils;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Create new activities from splendid selection of predefined activities.
 */
public class ActivityBrowser extends BaseFragment implements TooltipController.TooltipProvider, SearchFabController.SearchFabView {
    @InjectView(R.id.activity_browser_list)
    protected ListView activitiesList;
    @Inject
    TooltipController tooltipPresenter;
    @Inject
    SearchFabController fabPresenter;
    @Inject
    SyncEventBus syncManager;
    /**
     * Shared argument bundle for loader 1. The filter setters and searchFor each write their own
     * key here, and every restart passes the whole bundle, so a new search keeps the current
     * equipment and muscle filters and the reverse.
     */
    private Bundle loaderArgs;
    private FrameLayout fabContainer;
    /**
     * Target date in milliseconds. Zero means there is no date, and addActivityToWorkout then adds
     * to the plan day given by planId and dayId.
     */
    private long calendarDate;
    private long planId;
    /* Day Id that the activity is to be added to (used for editing existing workouts) */
    private int dayId;

    @Inject
    EventLogger eventLogger;
    /**
     * Null means no equipment filter. An empty string is stored when the "none" option is picked,
     * and the loader receives that as a different value from null.
     */
    @Nullable
    private String equipmentFilter;
    @Nullable
    private String muscleGroupFilter;
    /**
     * Checked item ids stored as strings. The moments when the size becomes 1 or drops back to 0
     * decide which floating button is shown.
     */
    private List<String> checkedActivityIds = new ArrayList<>();
    private FloatingActionButton searchFab;
    private SearchView searchView;
    private MenuItem searchMenuItem;

    private ExerciseSearchLoaderCallbacks cursorLoaderCallbacks;
    @InjectView(R.id.filters_buttonbar)
    protected View filterButtonBar;
    // Button to bring up the equipment filter pane:
    @InjectView(R.id.btn_filter_equipment)
    protected TextView equipmentFilterToggle;
    // Button to bring up the muscle group filter pane:
    @InjectView(R.id.btn_filter_musclegroups)
    protected TextView musclegroupsFilterToggle;
    /**
     * Track which filter pane is attached; the toggle methods close the other pane before opening
     * one, so at most one is shown.
     */
    private boolean equipmentPaneShown;
    private boolean muscleGroupPaneShown;
    @InjectView(R.id.no_content)
    protected NoContentView noContent;

    private ActivityBrowserAdapter activityAdapter;

    /**
     * Held from onResume to onPause, so sync results reload the list only while the fragment is
     * resumed.
     */
    private Subscription syncSubscription;

    public ActivityBrowser() {
        // Created once per fragment instance, so the loader arguments and their filter values
        // outlive a recreated view.
        loaderArgs = new Bundle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate until onDestroy, so the @Subscribe handlers below can also be
        // called while the view is gone.
        BusProvider.getBus().register(this);
        DaggerFragmentComponent.newBuilder()
                .appComponent(AppComponentProvider.getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);

        eventLogger.logEvent(new ScreenEvent(ScreenName.ACTIVITY_BROWSER));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.activity_browser, container, false);
        // Binding must come before setupAdapter and the noContent call below, which use the bound
        // views.
        ButterKnife.inject(this, layout);

        DaggerFragmentComponent.newBuilder()
                .appComponent(AppComponentProvider.getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);

        setHasOptionsMenu(true);
        setupSearchFab(inflater);

        // A saved state replaces parameters, so the date and plan id written in
        // onSaveInstanceState are read back in onResume.
        if(savedInstanceState != null)
            parameters = savedInstanceState;

        setupAdapter();

        noContent.setText(R.string.activity_browser_no_content);

        // init loader
        cursorLoaderCallbacks = new ExerciseSearchLoaderCallbacks(getActivity()) {
            @Override
            public void onSearchFinished(Loader<Cursor> loader, Cursor data) {
                activityAdapter.swapCursor(data);
                noContent.setVisibility(data.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        };

        // initLoader reuses an existing loader with id 1. Later changes go through restartLoader
        // in reloadActivities, using the same id, bundle and callbacks.
        getLoaderManager().initLoader(1, loaderArgs, cursorLoaderCallbacks);
        return layout;
    }

    private void setupAdapter() {
        activityAdapter = new ActivityBrowserAdapter(getActivity(), null, 0);
        activitiesList.setAdapter(activityAdapter);
        // Any change of scroll state hides the soft keyboard, so the search box keyboard does not
        // cover the list while browsing.
        activitiesList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // user has scrolled in the list, dismiss keyboard
                hideKeyboard(view);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void hideKeyboard(AbsListView view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the tooltips registered under this screen key and hands this fragment to the
        // presenter as the view it drives.
        tooltipPresenter.showTooltips(this, "activity_browser");
        fabPresenter.setSearchFabView(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // set title
        ActionBar ab = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setTitle(R.string.activitysearch_title);
        }

        updateFilterBackground();

        // see where we came from (used for adding activities to a date)
        if(parameters != null) {
            // A positive date selects the calendar path. A zero or missing date means an existing
            // workout is being edited; for example, with no "activitycaldate" key, 0 is read, so
            // plan_id and day_id are loaded instead.
            calendarDate = parameters.getLong("activitycaldate", 0);
            if(calendarDate > 0) {
                Log.d("ActivityBrowser", "onResume: date=" + DateFormats.formatDate(calendarDate));
            } else {
                Log.d("ActivityBrowser", "onResume: no date, editing workout");
                // we have no date, so we're editing an existing workout
                planId = parameters.getLong("plan_id", 0);
                dayId = parameters.getInt("day_id", 0);
            }
        }

        // The user's pro status is passed straight to the adapter's setProHidden.
        boolean isAutoSyncEnabled = BaseApplication.prefs.isProUser();
        activityAdapter.setProHidden(isAutoSyncEnabled);

        // Reloads on every resume so the list matches the current filters and preferences; the
        // listener below reloads again after each sync.
        reloadActivities();

        syncSubscription = syncManager.subscribeResults(new SyncListener() {
            @Override
            public void onSync() {
                reloadActivities();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded because onPause can run without a live subscription, or with one that is already
        // unsubscribed.
        if(syncSubscription != null && !syncSubscription.isUnsubscribed()) {
            syncSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    /**
     * A single click adds exactly one activity and leaves the browser at once, unlike the
     * checked-items path, which waits for the add button.
     */
    @Subscribe
    public void OnActivityBrowserItemClicked(IdNamePair idNamePair) {
        addActivityToWorkout(idNamePair.getId());

        eventLogger.logEvent(new ActionEvent(ActionName.ACTIVITY_ADD, idNamePair.getName()));

        // close activity browser
        navigator.navigateBack();
    }

    /**
     * Chooses the target from calendarDate: zero adds the activity to plan planId, day dayId, and
     * any other value adds a dated calendar entry using the stored body weight.
     */
    private void addActivityToWorkout(long id) {
        // do we have to set a date for the activity or are we editing an existing workout?
        if(calendarDate == 0) {
            // no calendar date for the activity, we're editing an existing workout
            Virtuagym.dbHelper.instantiatePlanActivityInstance(id, planId, dayId);
        } else {
            boolean past;

            // set time to 12:00 at noon
            long actualTime = calendarDate + (12*60*60*1000);

            // past is true only for dates before the start of today. A date from yesterday is
            // past; today's date is not.
            past = calendarDate < DateFormats.getStartOfDay(System.currentTimeMillis());

            // add activity to calendar
            Virtuagym.dbHelper.instantiateActivity(id, actualTime, past, BaseApplication.prefs.getWeight());
        }
    }

    @Subscribe
    public void OnActivityBrowserItemChecked(SelectedEvent event) {
        checkedActivityIds.add(String.valueOf(event.getId()));

        // The search button is swapped for the add button only when the first item gets checked;
        // later checks only grow the list.
        if (checkedActivityIds.size() == 1) {
            setupAddFab(getLayoutInflater(parameters));
        }
    }

    @Subscribe
    public void OnActivityBrowserItemUnChecked(IdHolder event) {
        // Removes the first entry equal to the id's string form. Once the list is empty, the
        // search button is restored.
        checkedActivityIds.remove(String.valueOf(event.getId()));

        if (checkedActivityIds.size() == 0) {
            setupSearchFab(getLayoutInflater(parameters));
        }
    }

    private void updateFilterBackground() {
        // The filter bar's background is rebuilt from the app's current background on each resume.
        Drawable backgroundDrawable = Virtuagym.createBackground(getActivity());
        //noinspection deprecation
        filterButtonBar.setBackgroundDrawable(backgroundDrawable);
    }

    private void setupSearchFab(LayoutInflater inflater) {
        // The floating buttons live in the host activity's fabHolder, so this cast requires the
        // host to be MainActivity, or it throws ClassCastException.
        MainActivity mainActivity = ((MainActivity) getActivity());
        fabContainer = mainActivity.fabHolder;

        // setup search FAB
        fabContainer.removeAllViews();
        View rootView = inflater.inflate(R.layout.fab_search, fabContainer, true);
        searchFab = (FloatingActionButton) rootView.findViewById(R.id.menu_item_search);
        searchFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping search hands control to the fab presenter and permanently hides the
                // search tooltip.
                fabPresenter.reset();
                tooltipPresenter.setTooltipVisible("activity_browser_search", false);
            }
        });
    }

    private void setupAddFab(LayoutInflater inflater) {
        MainActivity mainActivity = ((MainActivity) getActivity());
        fabContainer = mainActivity.fabHolder;

        // setup Add FAB
        fabContainer.removeAllViews();
        View rootView = inflater.inflate(R.layout.fab_add, fabContainer, true);
        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab_simple_add);

        // The add button gets the accent color only when a primary club is set; otherwise it keeps
        // the layout's colors.
        if (Virtuagym.prefs.hasPrimaryClub()) {
            fab.setColorNormal(Virtuagym.getAccentColor(getActivity()));
            fab.setColorPressed(Virtuagym.getAccentColor(getActivity()));
        }
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds every checked activity in the order it was checked. The ids were stored
                // with String.valueOf, so Long.parseLong reads them back unchanged.
                for (String id : checkedActivityIds) {
                    addActivityToWorkout(Long.parseLong(id));
                }
                navigator.navigateBack();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the date and plan id are saved; onCreateView puts this bundle into parameters, and
        // onResume reads them back.
        outState.putLong("activitycaldate", calendarDate);
        outState.putLong("plan_id", planId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The fab holder belongs to the activity and outlives this
        // view, so its button is removed here.
        ButterKnife.reset(this);

        // remove fab
        fabContainer.removeAllViews();
        tooltipPresenter.refreshTooltips();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_activity_search, menu);
        searchMenuItem = menu.findItem(R.id.search);
        // The search menu item is kept hidden; the fab presenter expands and collapses it through
        // expandSearch and collapseSearch.
        searchMenuItem.setVisible(false);

        // The search view is set up only while the fragment is attached, because getString needs
        // the fragment's resources.
        if (isAdded()) {
            searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
            searchView.setQueryHint(getString(R.string.activitysearch_searchbox_hint));
            fabPresenter.setSearchView(searchView);

            // Turns the search box text white.
            TextView mSearchPlate = (TextView) searchView.findViewById(android.support.design.R.id.search_src_text);
            mSearchPlate.setTextColor(Color.WHITE);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @OnClick(R.id.btn_filter_equipment)
    void toggleEquipmentFilterPane() {
        // An open pane closes on a second tap. Otherwise the muscle-group pane is closed first, so
        // the two panes never overlap.
        if (equipmentPaneShown) {
            hideEquipmentFilter();
        } else {
            if (muscleGroupPaneShown)
                hideMuscleGroupFilter(); // close the musclegroups filter

            showEquipmentFilter();
        }
    }

    /**
     * Show the equipment filter pane where you can select a piece of equipment.
     */
    private void showEquipmentFilter() {
        // Opening the pane dismisses the filter tooltip for good. The current filter is passed in
        // so the pane can mark the selection.
        tooltipPresenter.setTooltipVisible("activity_browser_filter", false);
        FilterEquipment filterFragment = new FilterEquipment();
        filterFragment.setSelectedEquipment(equipmentFilter);
        showFilterPane(equipmentFilterToggle, filterFragment, "equipment_pane");
        equipmentPaneShown = true;
    }

    /**
     * Bus handler taking a NameHolder: its name becomes the equipment filter and the pane closes.
     */
    @Subscribe
    public void onFilterEquipmentSelected(NameHolder key) {
        setEquipmentFilter(key.getName()); // set chosen piece of equipment as filter
        hideEquipmentFilter(); // hide pane
    }

    private void hideEquipmentFilter() {
        hideFilterPane(equipmentFilterToggle, "equipment_pane");
        equipmentPaneShown = false;
    }

    @OnClick(R.id.btn_filter_musclegroups)
    public void toggleMusclegroupsFilterPane() {
        if (muscleGroupPaneShown) {
            hideMuscleGroupFilter();
        } else {
            if (equipmentPaneShown)
                hideEquipmentFilter(); // close the equipment filter

            showMuscleGroupFilter();
        }
    }

    private void showMuscleGroupFilter() {
        FilterMuscleGroup filterFragment = new FilterMuscleGroup();
        filterFragment.selectMuscleGroup(muscleGroupFilter); // which group is selected
        filterFragment.setListener(new FilterMuscleGroup.MuscleGroupListener() {
            @Override
            public void onMuscleGroupSelected(String key, String translatedName) {
                // The pane is hidden before the filter is applied and the list reloads.
                hideMuscleGroupFilter(); // hide pane
                setMuscleGroupFilter(key, translatedName); // set chosen muscle group as filter, using the key (saved in the DB to reference it by) and the translated string (shown on the UI)
            }
        });
        showFilterPane(musclegroupsFilterToggle, filterFragment, "musclegroup_pane");
        muscleGroupPaneShown = true;
    }

    private void hideMuscleGroupFilter() {
        hideFilterPane(musclegroupsFilterToggle, "musclegroup_pane");
        muscleGroupPaneShown = false;
    }

    private void showFilterPane(TextView lbl, Fragment pane, String paneTag) {
        // The label's selected state mirrors whether its pane is open. The pane is added to the
        // filter_pane container under a tag so hideFilterPane can find it again.
        lbl.setSelected(true);
        getChildFragmentManager().beginTransaction()
            .setCustomAnimations(R.anim.filterpane_show, R.anim.filterpane_hide)
            .add(R.id.filter_pane, pane, paneTag)
            .commit();
    }

    private void hideFilterPane(TextView lbl, String paneTag) {
        lbl.setSelected(false);
        // remove pane
        Fragment pane = getChildFragmentManager().findFragmentByTag(paneTag);
        getChildFragmentManager().beginTransaction()
            .setCustomAnimations(R.anim.filterpane_show, R.anim.filterpane_hide)
            .remove(pane)
            .commit();
    }

    /**
     * Set the filter for the piece of equipment an activity should use.
     *
     * @param equipmentName Name of the piece of equipment that should be used.
     */
    private void setEquipmentFilter(@Nullable String equipmentName) {
        // Picking the current filter again, or null, clears it. Example: with no filter,
        // "Dumbbell" sets both the filter and the label to "Dumbbell"; picking "Dumbbell" again
        // falls to the else branch, which resets the filter to null and the label to the "all"
        // text.
        if(equipmentName != null && !equipmentName.equals(equipmentFilter)) {
            // The localized "none" option is stored as an empty string, not null, so the loader
            // gets an explicit no-equipment value.
            if (equipmentName.equals(getString(R.string.activitysearch_filter_equipment_none))) {
                this.equipmentFilter = "";
                equipmentFilterToggle.setText(getString(R.string.activitysearch_filter_equipment_none));
            } else {
                // set new equipment filter
                equipmentFilter = equipmentName;
                equipmentFilterToggle.setText(equipmentFilter); // put the new filter in the label
            }
        } else {
            equipmentFilter = null;
            equipmentFilterToggle.setText(R.string.activitysearch_filter_equipment_all);
        }

        // apply filter
        loaderArgs.putString("extra_equipment", equipmentFilter);
        reloadActivities();
    }

    /**
     * Set the filter for the muscle group an activity uses.
     *
     * @param muscleGroup Name of the muscle group that the activity uses.
     */
    private void setMuscleGroupFilter(@Nullable String muscleGroup, String muscleGroupTranslation) {
        // && binds tighter than ||, so this reads (current equals new) or new is null. Example:
        // current "chest" and new "chest" clears the filter; new "back" sets the filter to "back"
        // and the label to its translation.
        if(muscleGroupFilter != null && muscleGroupFilter.equals(muscleGroup) || muscleGroup == null) {
            muscleGroupFilter = null;
            musclegroupsFilterToggle.setText(R.string.activitysearch_filter_musclegroups_all);
        } else {
            // set new muscle group filter
            muscleGroupFilter = muscleGroup;
            musclegroupsFilterToggle.setText(muscleGroupTranslation);
        }

        // apply filter
        loaderArgs.putString("extra_muscle_group", muscleGroupFilter);
        reloadActivities();
    }

    @Override
    public void searchFor(String query) {
        // set search query
        loaderArgs.putString("extra_search", query);
        // reload the activities with the new search term
        reloadActivities();
    }

    private void reloadActivities() {
        // restartLoader discards the current load and starts a new one with the current bundle, so
        // the newest filters always win.
        getLoaderManager().restartLoader(1, loaderArgs, cursorLoaderCallbacks);
    }

    @Override
    public ArrayList<Tooltip> getTooltips() {
        // Two tooltips: one under the filter bar and one above the search button. searchFab is set
        // in setupSearchFab, which runs in onCreateView.
        ArrayList<Tooltip> tooltips = new ArrayList<>();
        tooltips.add(new Tooltip("activity_browser_filter", getResources().getString(R.string.tooltip_exercise_search_filter), filterButtonBar, TooltipLayout.TooltipPosition.BOTTOM, true));
        tooltips.add(new Tooltip("activity_browser_search", getResources().getString(R.string.tooltip_exercise_search_search_button), searchFab, TooltipLayout.TooltipPosition.TOP, true));
        return tooltips;
    }

    @Override
    public void applyColor(AccentColor color) {
        // apply the given color to the search fab
        searchFab.setColorNormal(color.getColor());
        searchFab.setColorRipple(color.getColor());
        searchFab.setColorPressed(color.getColor());
    }

    @Override
    public void expandSearch() {
        // Goes through MenuItemCompat so the action view expands and collapses on the support menu
        // item.
        MenuItemCompat.expandActionView(searchMenuItem);
    }

    @Override
    public void collapseSearch() {
        MenuItemCompat.collapseActionView(searchMenuItem);
    }

    @Override
    public void hideKeyboard() {
        // Both keyboard calls use the list's window token, because the list is always bound while
        // the view exists.
        KeyboardUtils.hideKeyboard(getActivity(), activitiesList.getWindowToken());
    }

    @Override
    public void showKeyboard() {
        KeyboardUtils.showKeyboard(getActivity(), activitiesList.getWindowToken());
    }

    @Override
    public void clearSearchFocus() {
        // searchView is set only in onCreateOptionsMenu while the fragment is attached, so this
        // and getSearchQueryLength need the menu to exist.
        searchView.clearFocus();
    }

    @Override
    public int getSearchQueryLength() {
        return searchView.getQuery().length();
    }
}
