/*
 * Fragment that shows one activity definition's history as a horizontal graph and a vertical list
 * kept in step, plus a spinner that picks what the graph shows. Creating the view starts loader 0,
 * which reads the activity type and weights flag. Its result selects the cardio or strength
 * adapters, loaders and filter listener, then restarts loaders 1 (graph) and 2 (list). Every
 * loader reads ids from the fragment arguments, which setSelection and bus events rewrite before
 * restarting loader 0. The list shows rows in reverse graph order, so positions convert as count −
 * 1 − position.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.ActivityPlayerPresenter;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.view.TooltipView;
import mobidapt.android.common.util.loader.SimpleCursorLoader;

import java.util.ArrayList;

/**
 * Implements TooltipProvider so a TooltipController can ask it for its tooltip list through
 * getTooltips.
 */
public class ActivityStatistics
        extends Fragment
        implements TooltipController.TooltipProvider {
    /**
     * Filled by ActivityStatistics$$ViewInjector in onCreateView and nulled in onDestroyView, so
     * these four are null whenever the fragment has no view.
     */
    @InjectView(R.id.activity_statistics_filter_spinner)
    Spinner mStatsSelector;
    @InjectView(R.id.activity_history_horizontal_list)
    RecyclerView mGraphList;
    @InjectView(R.id.activity_history_vertical_list)
    RecyclerView mList;
    @InjectView(R.id.no_content_found)
    View mNoContentView;

    /**
     * Read from the activitytype column; each setup method uses the cardio classes for 0 and the
     * strength classes for 1, and leaves everything unchanged for any other value.
     */
    private int activityType;
    /**
     * Read from the usesweights column; 1 picks the weights filter array and listener and adds the
     * tooltip in getTooltips.
     */
    private int usesWeights;
    /**
     * Rebuilt on every type reload by setupGraphList and setupList; the click handlers mirror
     * positions using the other adapter's item count.
     */
    private GraphAdapter graphAdapter;
    private GraphLoader graphLoader;
    private ActivityTypeLoader activityTypeLoader;
    private ListLoader listLoader;
    private StatisticsHistoryAdapter listAdapter;

    /**
     * Can be null; showTooltipsDelayed checks it before use.
     */
    TooltipController tooltipHelper;

    /**
     * Uses the same argument keys that the loaders, findSelectedPosition and setSelection read, so
     * the keys must stay identical everywhere.
     */
    public static ActivityStatistics newInstance(long activityDefinitionId, long selectedRowId) {
        Bundle arguments = new Bundle();
        arguments.putLong("extra_activity_definition_id", activityDefinitionId);
        arguments.putLong("extra_selection_position", selectedRowId);
        ActivityStatistics fragment = new ActivityStatistics();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any other setup. Registering here and unregistering in onDestroy
        // keeps the @Subscribe handlers active for the fragment's whole lifetime, including while
        // it has no view.
        DaggerFragmentComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .applicationComponent(AppComponentProvider.getComponent())
                .build()
                .inject(this);
        BusProvider.getBus().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_statistics_history, container, false);
        // Views must be bound before loader 0 starts, because its result sets up the spinner and
        // both lists.
        ButterKnife.inject(this, view);
        initActivityTypeLoader();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Graph position p maps to list position listCount − 1 − p; with 10 list rows, graph item 2
     * highlights list row 7.
     */
    @Subscribe
    public void onActivityStatisticsGraphItemClicked(GraphItemViewHolder.PositionClickEvent event) {
        highlightItem(event.getPosition(), (listAdapter.getItemCount() - 1) - event.getPosition());
    }

    /**
     * The reverse mapping uses the graph count: list row 0 with 10 graph items is graph item 9.
     */
    @Subscribe
    public void onActivityStatisticsListItemClicked(ListItemViewHolder.PositionClickEvent event) {
        highlightItem((graphAdapter.getItemCount() - 1) - event.getPosition(), event.getPosition());
    }

    /**
     * Any change to the player restarts the chain from loader 0, which then restarts the graph and
     * list loaders with the current arguments.
     */
    @Subscribe
    public void OnActivityPlayerSetsChanged(ActivityPlayerPresenter.PlayerStateChangedEvent event) {
        reloadActivityType();
    }

    @Subscribe
    public void OnActivityPlayerCardioInfoChanged(ActivityPlayerPresenter.PlayerRefreshedEvent event) {
        reloadActivityType();
    }

    @Subscribe
    public void onActivityFinishedPlaying(ActivityPlayerPresenter.ProgressEvent event) {
        // The session id becomes the row id that findSelectedPosition looks for after the reload.
        setSelection(event.getActivityId(), event.getSessionId());
    }

    private void initActivityTypeLoader() {
        activityTypeLoader = new ActivityTypeLoader();
        // initLoader reuses an existing loader 0 and its last result, for example after a
        // configuration change; reloadActivityType instead restarts it with the current arguments.
        getLoaderManager().initLoader(0, getArguments(), activityTypeLoader);
    }

    private void setupFilterSpinner() {
        String[] adapterContent;
        BaseFilterListener filterListener;

        // Each spinner array goes with the listener that maps its positions to graph item indexes,
        // so the two must always change together.
        switch (activityType) {
            case 0:
                adapterContent = getResources().getStringArray(R.array.activity_statistics_cardio_filters);
                filterListener = new CardioFilterListener();
                break;
            case 1:
                if (usesWeights == 1) {
                    adapterContent = getResources().getStringArray(R.array.activity_statistics_strength_uses_weights_filters);
                    filterListener = new StrengthWithWeightsFilterListener();
                } else {
                    adapterContent = getResources().getStringArray(R.array.activity_statistics_strength_filters);
                    filterListener = new StrengthFilterListener();
                }
                break;
            default:
                // An unknown type returns before touching the spinner, which keeps its previous
                // adapter and listener.
                return;
        }

        mStatsSelector.setAdapter(new ArrayAdapter<>(getActivity().getApplicationContext(), R.layout.activity_statistics_spinner_item, adapterContent));
        mStatsSelector.setOnItemSelectedListener(filterListener);
    }

    private void setupGraphList() {
        // A new adapter and loader are built on every reload; restartLoader rather than initLoader
        // makes loader 1 drop its old query and run with the current arguments.
        switch (activityType) {
            case 0:
                graphAdapter = new CardioMaximums();
                graphLoader = new CardioGraphLoader();
                break;
            case 1:
                graphAdapter = new StrengthMaximums();
                graphLoader = new StrengthGraphLoader();
                break;
            default:
                return;
        }

        // Clearing first keeps listeners from accumulating over reloads, which would otherwise
        // fire duplicate sync scrolls.
        mGraphList.clearOnScrollListeners();
        mGraphList.addOnScrollListener(new SyncScrollListener());
        mGraphList.setLayoutManager(new SmoothScrollLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mGraphList.setAdapter(graphAdapter);
        getLoaderManager().restartLoader(1, getArguments(), graphLoader);
    }

    private void setupList() {
        switch (activityType) {
            case 0:
                listAdapter = new CardioHistoryAdapter();
                listLoader = new CardioListLoader();
                break;
            case 1:
                listAdapter = new StrengthHistoryAdapter();
                listLoader = new StrengthListLoader();
                break;
            default:
                return;
        }

        mList.clearOnScrollListeners();
        mList.addOnScrollListener(new SyncScrollListener());
        mList.setLayoutManager(new SmoothScrollLayoutManager(getActivity()));
        mList.setAdapter(listAdapter);
        // Loader 2 feeds the list; its callback marks the selected row and scrolls to it.
        getLoaderManager().restartLoader(2, getArguments(), listLoader);
    }

    /**
     * Precondition: selectedRowId must not be null, because putLong unboxes it. Either id is
     * matched against loaded rows only after the reload completes.
     */
    public void setSelection(long activityDefinitionId, Long selectedRowId) {
        getArguments().putLong("extra_activity_definition_id", activityDefinitionId);
        getArguments().putLong("extra_selection_position", selectedRowId);
        reloadActivityType();
    }

    private void reloadActivityType() {
        // Restarting loader 0 reruns the whole chain: the type query, then spinner, graph and list
        // setup.
        getLoaderManager().restartLoader(0, getArguments(), activityTypeLoader);
    }

    /**
     * Picks one of three cases from the list's current selection: nothing selected (−1) animates
     * the new row in; tapping the selected row again animates it out and clears the selection; any
     * other row swaps the highlight. The delay lets both smooth scrolls run before the holder is
     * looked up. It is 150 ms when the target is exactly one row below the old selection
     * (selection 3, target 4) and 500 ms otherwise, including selection −1 with target 0.
     */
    private void highlightItem(int graphPosition, final int listPosition) {

        final int selectedPosition = listAdapter.getSelectedPosition();
        int delayMilliseconds = (listPosition - selectedPosition) == 1 ? 150 : 500;

        if (selectedPosition == -1) {
            mGraphList.smoothScrollToPosition(graphPosition);
            mList.smoothScrollToPosition(listPosition);
            mList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The holder can be null if the row is still off screen after the delay; the
                    // selection is recorded either way.
                    ListItemViewHolder currentSelectionHolder = (ListItemViewHolder) mList.findViewHolderForAdapterPosition(listPosition);

                    if (currentSelectionHolder != null) {
                        currentSelectionHolder.animateIn();
                    }

                    listAdapter.setSelectedPosition(listPosition);
                }
            }, delayMilliseconds);

        } else if (selectedPosition == listPosition) {
            mGraphList.smoothScrollToPosition(graphPosition);
            mList.smoothScrollToPosition(listPosition);
            mList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Uses the captured old selection, which equals the target here, and stores −1
                    // so the next tap takes the first branch.
                    ListItemViewHolder selectedHolder = (ListItemViewHolder) mList.findViewHolderForAdapterPosition(selectedPosition);

                    if (selectedHolder != null) {
                        selectedHolder.animateOut();
                    }

                    listAdapter.setSelectedPosition(-1);
                }
            }, delayMilliseconds);

        } else {
            // The selection is cleared at once, and the old holder is fetched before scrolling,
            // since the scroll may move its row out of view and recycle it.
            listAdapter.setSelectedPosition(-1);
            final ListItemViewHolder previousHolder = (ListItemViewHolder) mList.findViewHolderForAdapterPosition(selectedPosition);
            mGraphList.smoothScrollToPosition(graphPosition);
            mList.smoothScrollToPosition(listPosition);
            mList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ListItemViewHolder selectedHolder = (ListItemViewHolder) mList.findViewHolderForAdapterPosition(listPosition);

                    if (selectedHolder != null) {
                        selectedHolder.animateIn();
                    }
                    if (previousHolder != null) {
                        previousHolder.animateOut();
                    }

                    listAdapter.setSelectedPosition(listPosition);
                }
            }, delayMilliseconds);
        }

        // The graph toggles its own selection whichever list case ran above.
        graphAdapter.toggleSelection(graphPosition);
    }

    @Override
    public ArrayList<Tooltip> getTooltips() {
        ArrayList<Tooltip> tooltips = new ArrayList<>();

        // Only weighted exercises get a tooltip, and it is anchored below the spinner.
        if (usesWeights == 1) {
            // one rep max tooltip, only for exercises that use weights
            String message = getResources().getString(R.string.tooltip_activity_player_stats_1rm);
            tooltips.add(new Tooltip("activity_player_statistics_1rm",
                    message,
                    mStatsSelector,
                    TooltipView.TooltipPosition.BOTTOM,
                    true));
        }

        return tooltips;
    }

    /**
     * Waits 400 ms, then shows tooltips only if the view is still bound (mStatsSelector is nulled
     * in onDestroyView), a controller is set, the fragment is attached and the spinner is visible.
     */
    public void showTooltipsDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mStatsSelector != null) {
                    boolean isVisible = mStatsSelector.getVisibility() == View.VISIBLE;

                    if (tooltipHelper != null && isAdded() && isVisible) {
                        showStatsTooltip();
                        enableOneRepMaxTooltip();
                    }
                }
            }

            /**
             * Shows the tooltips of the statistics view
             */
            private void showStatsTooltip() {
                tooltipHelper.showTooltips(ActivityStatistics.this, "activity_player_statistics_view");
            }

            /**
             * Enables the 1RM tooltip
             */
            private void enableOneRepMaxTooltip() {
                ArrayList<Tooltip> tooltips = getTooltips();
                for (Tooltip tooltip : tooltips) {
                    if (tooltip.getTooltipId().equals("activity_player_statistics_1rm")) {
                        tooltip.setVisible(true);
                    }
                }
            }

        }, 400);
    }

    /**
     * Callbacks for loader 0: they query the type row for the definition id in the bundle that was
     * passed when the loader was created or restarted.
     */
    class ActivityTypeLoader implements LoaderManager.LoaderCallbacks<Cursor> {

        @Override
        public Loader<Cursor> onCreateLoader(int id, final Bundle args) {
            return new SimpleCursorLoader(getActivity()) {

                @Override
                public Object loadInBackground() {
                    // Delegates to loadCursor, so both entry points run the same query.
                    return loadCursor();
                }

                @Override
                public Cursor loadCursor() {
                    // Reads the captured args; only restartLoader creates a loader with new args,
                    // so changed ids reach this query only through a restart.
                    long activityDefinitionId = args.getLong("extra_activity_definition_id");
                    return Virtuagym.dbHelper.getActivityTypeInfo(activityDefinitionId);
                }
            };
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            handleActivityType(loader, data);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }

        public void handleActivityType(Loader<Cursor> loader, Cursor data) {
            // Setup runs only when the cursor has a row; an empty result leaves the spinner, graph
            // and list as they were. Both fields must be set before the three setup calls, since
            // each of them switches on these values.
            if (data.moveToFirst()) {
                activityType = data.getInt(data.getColumnIndex("activitytype"));
                usesWeights = data.getInt(data.getColumnIndex("usesweights"));

                setupFilterSpinner();
                setupGraphList();
                setupList();
            }
        }
    }

    /**
     * Shared callbacks for the graph and list loaders. Subclasses supply the query and how a
     * non-empty cursor is applied, and updateContent handles the empty case for both.
     */
    abstract class BaseLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
        @Override
        public Loader<Cursor> onCreateLoader(int id, final Bundle args) {
            return new SimpleCursorLoader(getActivity()) {

                @Override
                public Object loadInBackground() {
                    return loadCursor();
                }

                @Override
                public Cursor loadCursor() {
                    return queryCursor(args);
                }
            };
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            updateContent(loader, data);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }

        abstract protected Cursor queryCursor(Bundle args);

        abstract protected void applyCursor(Cursor cursor);

        public void updateContent(Loader<Cursor> loader, Cursor cursor) {
            // Both row loaders run this, so whichever finishes last sets the final visibility;
            // INVISIBLE keeps the spinner's space in the layout, while GONE removes the no-content
            // view from it.
            if (cursor.getCount() == 0) {
                mStatsSelector.setVisibility(View.INVISIBLE);
                mNoContentView.setVisibility(View.VISIBLE);
            } else {
                mStatsSelector.setVisibility(View.VISIBLE);
                mNoContentView.setVisibility(View.GONE);
                applyCursor(cursor);
            }
        }

        /**
         * Scans forward from the cursor's current position for the row whose _id equals the stored
         * selection id and returns that row's position. It returns −1 when nothing matches or the
         * cursor is empty, and leaves the cursor on the match or past the end.
         */
        protected int findSelectedPosition(Cursor cursor) {
            int selectedPosition = -1;

            while (cursor.moveToNext()) {
                if (getArguments().getLong("extra_selection_position") == cursor.getInt(cursor.getColumnIndex("_id"))) {
                    selectedPosition = cursor.getPosition();
                    break;
                }
            }

            return selectedPosition;
        }
    }

    abstract class ListLoader extends BaseLoaderCallbacks {
        @Override
        protected void applyCursor(Cursor cursor) {
            // The selection is set before the cursor swap, so rows bound from the new cursor
            // already see it.
            int position = findSelectedPosition(cursor);
            listAdapter.setSelectedPosition(position);
            listAdapter.changeCursor(cursor);

            int scrollPosition = position;
            mList.smoothScrollToPosition(scrollPosition);
        }
    }

    class StrengthListLoader extends ListLoader {

        @Override
        public Cursor queryCursor(Bundle args) {
            // List loaders pass true and graph loaders pass false for the same definition id; that
            // flag is the only difference between the two queries.
            return Virtuagym.dbHelper.getInstanceHistoryReps(args.getLong("extra_activity_definition_id"), true);
        }
    }

    class CardioListLoader extends ListLoader {

        @Override
        protected Cursor queryCursor(Bundle args) {
            return Virtuagym.dbHelper.getInstanceHistoryDuration(args.getLong("extra_activity_definition_id"), true);
        }
    }

    abstract class GraphLoader extends BaseLoaderCallbacks {

        @Override
        protected void applyCursor(Cursor cursor) {
            int selectedPosition = findSelectedPosition(cursor);
            graphAdapter.setSelectedPosition(selectedPosition);
            graphAdapter.changeCursor(cursor);

            // With no match the graph scrolls to its last item: 8 rows and no selection scrolls to
            // position 7.
            int scrollPosition = selectedPosition == -1 ? cursor.getCount() - 1 : selectedPosition;
            mGraphList.smoothScrollToPosition(scrollPosition);
        }
    }

    class StrengthGraphLoader extends GraphLoader {

        @Override
        protected Cursor queryCursor(Bundle args) {
            return Virtuagym.dbHelper.getInstanceHistoryReps(args.getLong("extra_activity_definition_id"), false);
        }
    }

    class CardioGraphLoader extends GraphLoader {

        @Override
        protected Cursor queryCursor(Bundle args) {
            return Virtuagym.dbHelper.getInstanceHistoryDuration(args.getLong("extra_activity_definition_id"), false);
        }
    }

    /**
     * Keeps the graph and the list on the same item while the user drags one of them;
     * the list shows the items in reverse order of the graph.
     */
    class SyncScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Set only while the user drags this view and cleared at idle. A fling after a drag passes
         * through SETTLING and keeps it set. Programmatic smooth scrolls settle without a drag, so
         * the scrolls this listener starts on the other view do not echo back.
         */
        private RecyclerView scrolledList;
        /**
         * Last mirrored position, so each change triggers only one smooth scroll; each view has
         * its own listener, so this value is per view.
         */
        private int lastPosition = -1;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    scrolledList = null;
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    scrolledList = recyclerView;
                    break;

                case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            boolean scrolledGraph = view == mGraphList && scrolledList == mGraphList;
            boolean scrolledVerticalList = view == mList && scrolledList == mList;

            if (scrolledGraph) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mGraphList.getLayoutManager();

                // On the graph's first item, a move of more than 30 px toward the start in one
                // callback sends the list to its last row, the mirror of graph item 0.
                boolean graphTouchesEnd = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;

                if (graphTouchesEnd && dx < -30) {
                    mList.smoothScrollToPosition(ActivityStatistics.this.listAdapter.getItemCount() - 1);
                } else {
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastPosition != lastCompletelyVisibleItemPosition) {
                        lastPosition = lastCompletelyVisibleItemPosition;
                        // Mirrors the last fully visible graph item: with 10 list rows, graph item
                        // 6 scrolls the list to row 3.
                        int listPosition = ActivityStatistics.this.listAdapter.getItemCount() - 1 - lastCompletelyVisibleItemPosition;
                        mList.smoothScrollToPosition(listPosition);
                    }
                }
            } else if (scrolledVerticalList) {

                LinearLayoutManager layoutManager = (LinearLayoutManager) mList.getLayoutManager();

                boolean listTouchesEnd = layoutManager.findLastCompletelyVisibleItemPosition() == ActivityStatistics.this.listAdapter.getItemCount() - 1;

                // At the list's last row, a downward move of more than 30 px sends the graph to
                // item 0, the mirror of that row.
                if (listTouchesEnd && dy > 30) {
                    mGraphList.smoothScrollToPosition(0);
                } else {
                    int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (lastPosition != firstCompletelyVisibleItemPosition) {
                        lastPosition = firstCompletelyVisibleItemPosition;
                        // Uses the graph count for the mirror: first visible list row 2 with 10
                        // graph items scrolls the graph to item 7.
                        int scrollPosition = ActivityStatistics.this.graphAdapter.getItemCount() - 1 - firstCompletelyVisibleItemPosition;
                        mGraphList.smoothScrollToPosition(scrollPosition);
                    }
                }
            }
        }
    }

    /**
     * Turns on graph animation, lets the subclass map the spinner position to a graph item, and
     * rebinds. The flag stays on until the posted task runs on the graph's thread after this call
     * returns.
     */
    abstract class BaseFilterListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            graphAdapter.setAnimationEnabled(true);

            onFilterSelected(position);

            graphAdapter.notifyDataSetChanged();
            mGraphList.post(new Runnable() {
                @Override
                public void run() {
                    graphAdapter.setAnimationEnabled(false);
                }
            });
        }

        abstract protected void onFilterSelected(int position);

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    class StrengthWithWeightsFilterListener extends BaseFilterListener {

        private final int index0 = 0;
        private final int index1 = 1;
        private final int index2 = 2;
        private final int index3 = 3;
        private final int index4 = 4;

        /**
         * Spinner position 0 selects graph item 4 and positions 1–4 select items 0–3; any other
         * position does nothing but rebind.
         */
        @Override
        protected void onFilterSelected(int position) {
            switch (position) {
                case index0:
                    graphAdapter.onItemClicked(4);
                    break;
                case index1:
                    graphAdapter.onItemClicked(0);
                    break;
                case index2:
                    graphAdapter.onItemClicked(1);
                    break;
                case index3:
                    graphAdapter.onItemClicked(2);
                    break;
                case index4:
                    graphAdapter.onItemClicked(3);
                    break;
            }
        }
    }

    class StrengthFilterListener extends BaseFilterListener {

        private final int index0 = 0;
        private final int index1 = 1;

        /**
         * Positions 0 and 1 select graph items 0 and 2; no position here selects item 1.
         */
        @Override
        protected void onFilterSelected(int position) {
            switch (position) {
                case index0:
                    graphAdapter.onItemClicked(0);
                    break;
                case index1:
                    graphAdapter.onItemClicked(2);
                    break;
            }
        }
    }

    class CardioFilterListener extends BaseFilterListener {

        private final int index0 = 0;
        private final int index1 = 1;
        private final int index2 = 2;
        private final int index3 = 3;

        /**
         * Positions 0–3 map straight to graph items 0–3.
         */
        @Override
        protected void onFilterSelected(int position) {
            switch (position) {
                case index0:
                    graphAdapter.onItemClicked(0);
                    break;
                case index1:
                    graphAdapter.onItemClicked(1);
                    break;
                case index2:
                    graphAdapter.onItemClicked(2);
                    break;
                case index3:
                    graphAdapter.onItemClicked(3);
                    break;
            }
        }
    }
}
