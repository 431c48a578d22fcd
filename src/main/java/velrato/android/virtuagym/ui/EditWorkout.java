/*
 * Lets the user edit a workout plan's activity list. It loads the plan's activities from the local
 * database, allows reordering by drag, checking and deleting rows in an action mode, opening a row
 * in the workout player and adding activities through the activity browser, and finally saves the
 * plan under a name through a dialog. planId comes from parameters or saved state and is read by
 * the background query, which also fills planName and planDescription for the save dialog. Loaders
 * 0 and 1 share onCreateLoader, so both run the same query and both deliver to loadCursor.
 * Tooltips appear shortly after the view is created and are anchored to the first rows and the
 * FAB.
 */
package velrato.android.virtuagym.ui;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.mobeta.android.dslv.DragSortListView;

import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.ui.NavigationListener;
import velrato.android.common.ui.dialog.base.OkCancelDialog;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.presentation.widget.dialog.SaveWorkoutDialog;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.view.TooltipConfig;
import velrato.android.virtuagym.ui.workoutPlayer.WorkoutPlayer;
import mobidapt.android.common.util.Log2;
import mobidapt.android.common.util.StringUtils;
import mobidapt.android.common.util.loader.AsyncCursorLoader;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.Set;

import javax.inject.Inject;

/**
 * As a TooltipProvider, getTooltips supplies the anchors when tooltipManager shows the
 * workout_edit tooltips.
 */
public class EditWorkout extends MutableActivityListFragment implements TooltipController.TooltipProvider {
    @InjectView(R.id.fab)
    FloatingActionButton mFab;

    /**
     * Starts at 0 until saved state in onCreate or parameters in onResume supply a value; the
     * loader query reads it, so it must be set before a load runs.
     */
    private long planId = 0;
    private View rootView;
    /**
     * planName and planDescription are written on the loader's background thread and read by
     * showSaveDialog to prefill the dialog; they stay null until a query finds plan info.
     */
    private String planName;
    private String planDescription;

    @Inject
    TooltipController tooltipManager;

    @Inject
    AccentColor accentColor;

    @Inject
    EventLogger eventTracker;

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        loadCursor(loader, data);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Single choice mode on the list; several rows are selected through the row checkboxes and
        // updateSelection instead.
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The adapter starts without a cursor; loadCursor swaps one in when a load finishes.
        adapter = new ActivityListAdapter(getActivity(), null, 0);
        adapter.setOnItemCheckedListener(new ActivityListAdapter.OnItemCheckedListener() {
            @Override
            public void onItemChecked(CompoundButton buttonView, long id, boolean isChecked) {
                // Checking or unchecking a row updates the selection and also hides the checkbox
                // tooltip.
                updateSelection(buttonView, isChecked, id);
                tooltipManager.setTooltipVisible("workout_edit_checkbox", false);
            }
        });
        setListAdapter(adapter);

        getListView().setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While an action mode is open, a tap toggles the row's selection through
                // onListItemClick instead of opening the player.
                if (actionMode != null) {
                    onListItemClick((ListView) parent, view, position, id);
                    return;
                }
                // Otherwise the tapped row's instance id and definition id are each wrapped in a
                // one-element list, so the player receives only this activity.
                Cursor cursor = (Cursor) ((ListView) parent).getItemAtPosition(position);
                int activityInstanceId = CursorHelper.getInt(cursor, "_id");
                int activityDefinitionId = CursorHelper.getInt(cursor, "actdefid");

                ArrayList<Integer> activityInstanceIds = new ArrayList<Integer>();
                activityInstanceIds.add(activityInstanceId);

                ArrayList<Integer> activityDefinitionIds = new ArrayList<Integer>();
                activityDefinitionIds.add(activityDefinitionId);

                WorkoutPlayer fragment = WorkoutPlayer.newInstance(activityInstanceIds, activityDefinitionIds, 0, true);
                // Replacing R.id.content and adding the transaction to the back stack lets back
                // return to this editor.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content, fragment)
                        .addToBackStack(fragment.getClass().getSimpleName()).commit();
            }
        });

        // The list is looked up through the activity and must be a DragSortListView; dragging lets
        // rows be reordered, and onStop saves the order.
        DragSortListView listView = (DragSortListView) getActivity().findViewById(android.R.id.list);
        listView.setDragEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerFragmentComponent.builder()
                .appComponent(AppComponentProvider.getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .injectEditWorkout(this);

        // Logged after injection, because it needs eventTracker.
        eventTracker.logEvent(new ScreenEvent(ScreenName.WORKOUT_EDITOR));

        // Restores the plan id across recreation and falls back to 0 when the key is absent.
        if (savedInstanceState != null) {
            planId = savedInstanceState.getLong("plan_id", 0);
        }
        // Loader 1 starts with whatever planId is known at this point; onResume restarts loader 0
        // once parameters have been read.
        getLoaderManager().initLoader(1, null, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.workout_create, container, false);
        ButterKnife.inject(this, rootView);

        DaggerFragmentComponent.builder()
                .appComponent(AppComponentProvider.getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .injectEditWorkout(this);

        setHasOptionsMenu(true);

        // Saved state replaces parameters, so onResume reads plan_id from it.
        if (savedInstanceState != null) {
            parameters = savedInstanceState;
        }

        // After 200 ms, when the list may have laid out rows for getTooltips to anchor to, the
        // tooltips are shown; isAdded skips this if the fragment was removed in the meantime.
        Handler handler = new Handler();

        final Runnable r = new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    tooltipManager.showTooltips(EditWorkout.this, "workout_edit");
                }
            }
        };

        handler.postDelayed(r, 200);

        updateFabColor();

        return rootView;
    }

    private void updateFabColor() {
        // All three FAB states use the branding accent color, so pressed and ripple feedback keep
        // the same color.
        int themeColor = accentColor.getColor();

        mFab.setColorNormal(themeColor);
        mFab.setColorRipple(themeColor);
        mFab.setColorPressed(themeColor);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_workout_editor, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The done item opens the save dialog rather than leaving; navigation back happens only
        // once the plan is saved.
        if (item.getItemId() == R.id.menu_done) {
            showSaveDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // planId is read from parameters on each resume, so it is current before loader 0 is
        // restarted below.
        if (parameters != null) {
            planId = parameters.getLong("plan_id", 0);
        }

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.editworkout_title_create);

        // restartLoader replaces any earlier loader 0 and queries again, so activities added in
        // the activity browser appear on return.
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onDestroyView() {
        // Tooltips are refreshed before the view goes away, since their anchors are views in this
        // hierarchy.
        tooltipManager.refreshTooltips();

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        // An open action mode is ended on pause; onDestroyActionMode then clears the checks and
        // reloads.
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Saves the current drag order through the base class's task each time the fragment stops.
        new MutableActivityListFragment.SaveOrderTask().execute();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The id is ignored; queryCursor runs in the background and returns the plan's activities
        // after storing its name and description for the save dialog.
        return new AsyncCursorLoader(getActivity()) {
            @Override
            public Object loadInBackground() {
                return queryCursor();
            }

            @Override
            public Cursor queryCursor() {
                ContentValues values = Virtuagym.dbHelper.getPlanInfo(planId);
                // When getPlanInfo returns null, the previously loaded name and description are
                // kept.
                if (values != null) {
                    planName = values.getAsString("name");
                    planDescription = values.getAsString("descr");
                }
                return Virtuagym.dbHelper.listActivitiesForPlan(planId);
            }
        };
    }

    public void loadCursor(Loader<Cursor> loader, Cursor cursor) {
        // Every finished load also moves the list back to the top row.
        adapter.swapCursor(cursor);
        setSelection(0);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Dropping the cursor when the loader resets keeps the adapter from reading a cursor it no
        // longer owns.
        adapter.swapCursor(null);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.menu_create_workout, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false reports that the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.toggle_all_none) {
            // Each tap flips selectable: from false to true calls checkAll and sets the title to
            // uncheck all, and the next tap clears all checks and restores check all.
            selectable = !selectable;
            item.setTitle((selectable ? R.string.menu_uncheck_all : R.string.menu_check_all));
            if (selectable) {
                adapter.checkAll();
            } else {
                adapter.clearChecked();
            }
        } else if (itemId == R.id.menu_delete) {
            // The checked ids are read before the mode finishes, and the delete runs off the main
            // thread; actionMode and selectable are reset so the next action mode starts fresh.
            deleteActivities(adapter.getCheckedIds());
            mode.finish();
            actionMode = null;
            selectable = false;
        } else {
            // Any other item is reported as not handled.
            return false;
        }

        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Only acts while actionMode is still set: clears the checks, reloads the list through
        // loader 1 and forgets the mode.
        if (actionMode != null) {
            adapter.clearChecked();
            getLoaderManager().restartLoader(1, null, this);
            actionMode = null;
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Log2.log("EditWorkout", "onListItemClick: position=" + position + ", id=" + id);

        Cursor cursor = (Cursor) l.getItemAtPosition(position);
        // rowId is the activity instance's _id, the same kind of key the checkbox listener passes
        // to updateSelection.
        long rowId = cursor.getLong(cursor.getColumnIndex("_id"));

        Log2.log("EditWorkout", "onListItemClick: activityInstance rowId=" + rowId);

        // Outside an action mode this method only logs; opening the player is done by the item
        // click listener set in onActivityCreated.
        if (actionMode != null) {
            CheckBox checkBox = (CheckBox) v.findViewById(R.id.checkbox);
            checkBox.setChecked(!checkBox.isChecked());
            updateSelection(checkBox, checkBox.isChecked(), rowId);
        }
    }

    @OnClick(R.id.fab)
    public void onFabClicked() {
        Bundle params = new Bundle();
        // The plan id and EditWorkout as parent are passed to the activity browser.
        params.putLong("plan_id", planId);
        tooltipManager.setTooltipVisible("workout_edit_add_activity", false);
        navigator.showFragmentWithParent(ActivityBrowser.class, EditWorkout.class, params, true, false);
    }

    private void showSaveDialog() {

        OkCancelDialog.OkCancelListener listener = new OkCancelDialog.OkCancelListener() {
            @Override
            public void onOkClicked(final Dialog dialog) {
                SaveWorkoutDialog saveWorkoutDialog = (SaveWorkoutDialog) dialog;
                // An empty name keeps the dialog open with an error on the field; only a non-empty
                // name leads to a save.
                if (!StringUtils.isNotEmpty(saveWorkoutDialog.getWorkoutNameField().getText().toString())) {
                    saveWorkoutDialog.getWorkoutNameField().setError(getResources().getString(R.string.validate_please_enter_value));
                } else {
                    // The toast appears and the dialog is dismissed before the save completes;
                    // navigateBack runs once the saver emits its Long result.
                    Toast.makeText(getActivity(), R.string.workout_available_custom_plan, Toast.LENGTH_LONG).show();

                    final WorkoutPlanSaver planSaver = new WorkoutPlanSaver(planId, saveWorkoutDialog.getWorkoutNameField().getText().toString(), saveWorkoutDialog.getWorkoutDescriptionField().getText().toString());
                    planSaver.save()
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    ((NavigationListener) getActivity()).navigateBack();
                                }
                            });
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancelClicked(Dialog dialog) {
                dialog.dismiss();
            }
        };

        // Prefilled with planName and planDescription as last loaded, which may be null.
        SaveWorkoutDialog dialog = new SaveWorkoutDialog(getActivity(), planName, planDescription);
        dialog.setListener(listener);
        dialog.show();
    }

    public void deleteActivities(final Set<Long> instanceIds) {
        // The handler is bound to the main looper, so after the delete on a plain background
        // thread the reload is posted back to the UI thread; isAdded skips the reload if the
        // fragment was removed in between.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                Virtuagym.dbHelper.deleteActivityInstances(instanceIds);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            getLoaderManager().restartLoader(1, null, EditWorkout.this);
                        }
                    }
                });
            }
        }.start();
    }

    @Override
    public ArrayList<Tooltip> getTooltips() {
        ArrayList<Tooltip> tooltips = new ArrayList<>();

        // Row tooltips are added only for rows that are currently laid out: the checkbox of the
        // first row and the whole second row. The FAB tooltip is always included, so a single row
        // yields two tooltips.
        if (getListView().getChildAt(0) != null) {
            tooltips.add(new Tooltip(
                    "workout_edit_checkbox",
                    getResources().getString(R.string.tooltip_workout_edit_checkbox),
                    getListView().getChildAt(0).findViewById(R.id.checkbox),
                    TooltipConfig.TooltipPosition.BOTTOM,
                    true
            ));
        }

        if (getListView().getChildAt(1) != null) {
            tooltips.add(new Tooltip(
                    "workout_edit_long_press",
                    getResources().getString(R.string.tooltip_workout_edit_long_press),
                    getListView().getChildAt(1),
                    TooltipConfig.TooltipPosition.BOTTOM,
                    true
            ));
        }

        tooltips.add(new Tooltip(
                "workout_edit_add_activity",
                getResources().getString(R.string.tooltip_workout_edit_add_activity),
                mFab,
                TooltipConfig.TooltipPosition.TOP,
                true
        ));

        return tooltips;
    }
}
