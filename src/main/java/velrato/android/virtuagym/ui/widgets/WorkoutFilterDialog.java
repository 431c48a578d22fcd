/*
 * Builds a filter dialog with four spinners that are read from and written to integer preferences,
 * plus an equipment list filled by a background loader. onCreateDialog injects the views, attaches
 * the adapter, starts loader 0 and restores the spinner positions. When loading finishes, the
 * cursor is swapped in and the list is sized to fit every row. OK saves the positions and notifies
 * the listener, Cancel closes without saving, and Reset restores defaults while keeping the dialog
 * open. The preference keys in setupSpinners and saveFilters must match.
 */
package velrato.android.virtuagym.ui.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.adapter.WorkoutEquipmentAdapter;

import mobidapt.android.common.util.loader.SimpleCursorLoader;

import java.util.HashSet;

/**
 * A dialog to choose and save filter options for browsing workouts
 */
public class WorkoutFilterDialog extends DialogFragment implements LoaderManager.LoaderCallbacks {
    /**
     * Optional; it is notified only after OK has saved the filters.
     */
    FilterChangeListener listener;
    /**
     * Created in onCreateDialog before the loader is started, so it exists before any cursor can
     * be swapped in.
     */
    private WorkoutEquipmentAdapter equipmentAdapter;

    @InjectView(R.id.sort_by_spinner) Spinner mSortSpinner;
    @InjectView(R.id.level_spinner) Spinner mLevelSpinner;
    @InjectView(R.id.goal_spinner) Spinner mGoalSpinner;
    @InjectView(R.id.day_spinner) Spinner mDaySpinner;
    @InjectView(R.id.equipment_list) RecyclerView mEquipmentList;

    @Override
    public void onLoadFinished(Loader arg0, Object arg1) {
        // The raw LoaderCallbacks type passes plain objects, which are cast back to the loader and
        // cursor produced by onCreateLoader.
        updateEquipmentList((Loader<Cursor>) arg0, (Cursor) arg1);
    }

    public interface FilterChangeListener {
        void onFiltersChanged();
    }

    public void setListener(FilterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_workout_filter, null);
        // Must run before any use of the spinner and list fields below, which stay null until
        // injection.
        ButterKnife.inject(this, dialogView);

        equipmentAdapter = new WorkoutEquipmentAdapter(getActivity());
        mEquipmentList.setItemAnimator(new DefaultItemAnimator());
        mEquipmentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEquipmentList.setAdapter(equipmentAdapter);
        // Registers this fragment as the callbacks, so onCreateLoader builds the loader and
        // onLoadFinished later fills the adapter.
        getLoaderManager().initLoader(0, null, this);
        setupSpinners();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView).setPositiveButton(getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        saveFilters();
                        if (listener != null) {
                            listener.onFiltersChanged();
                        }
                    }
                }
        ).setNeutralButton(R.string.filter_reset_to_default, null)
                .setNegativeButton(R.string.dialog_button_cancel, null);

        /* Prevent the dialog from being closed when the "Reset" button is pressed */
        final AlertDialog dialog = builder.create();
        // The neutral button's own click listener replaces the one AlertDialog installs, which
        // would dismiss the dialog. The button can only be fetched once the dialog is shown, which
        // is why this is done in the show listener.
        dialog.setOnShowListener(new Dialog.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button b = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetFilters();
                    }
                });
            }
        });

        return dialog;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Both loadInBackground and loadCursor return the same plan equipment query from the
        // shared database helper, and this runs on the loader's background thread.
        return new SimpleCursorLoader(getActivity()) {
            @Override
            public Object loadInBackground() {
                return loadCursor();
            }

            @Override
            public Cursor loadCursor() {
                return Virtuagym.dbHelper.getPlanEquipment();
            }
        };
    }

    public void updateEquipmentList(Loader<Cursor> loader, Cursor c) {
        equipmentAdapter.swapCursor(c);

        // Set height of recyclerview
        // Height of one entry in the list is 40dp, which needs to be converted to pixels
        int px = equipmentAdapter.getItemCount()
                * (int) (40.0F * getActivity().getResources().getDisplayMetrics().density);
        // The list is given an explicit pixel height for all rows. For example, 5 rows at density
        // 2.0 give 5 * (int)(40 * 2.0) = 400 px, and zero rows give height 0. Truncation happens
        // per row: at density 1.33 each row counts as 53 px.
        mEquipmentList.getLayoutParams().height = px;
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    private void resetFilters() {
        // Position 0 is also the default that setupSpinner selects when no preference is stored.
        mSortSpinner.setSelection(0);
        mLevelSpinner.setSelection(0);
        mGoalSpinner.setSelection(0);
        mDaySpinner.setSelection(0);

        // An empty set marks no equipment as disabled. The adapter is then told to redraw its
        // rows.
        Virtuagym.prefs.setDisabledEquipment(new HashSet<String>());
        equipmentAdapter.notifyDataSetChanged();

        // Resetting saves at once, so the defaults persist even if the dialog is then cancelled,
        // and no listener is notified here.
        saveFilters();
    }

    private void setupSpinners() {
        setupSpinner(mSortSpinner, R.array.workout_filter_options_sorty_by, "usersettings.workout_filter_sort_by");
        setupSpinner(mLevelSpinner, R.array.workout_filter_options_level, "usersettings.workout_filter_level");
        setupSpinner(mGoalSpinner, R.array.workout_filter_options_goal, "usersettings.workout_filter_goal");
        setupSpinner(mDaySpinner, R.array.workout_filter_options_days, "usersettings.workout_filter_days_a_week");
    }

    /**
     * Fills the spinner from the string array resource and selects the position stored under key,
     * or 0 when nothing is stored.
     */
    private void setupSpinner(Spinner spinner, int itemArray, String key) {
        spinner.setAdapter(new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(itemArray)));
        spinner.setSelection(BaseApplication.prefs.getInt(key, 0));
    }

    /**
     * Stores each spinner's current position under the same key that setupSpinners reads when the
     * dialog is next built.
     */
    private void saveFilters() {
        BaseApplication.prefs.setInt("usersettings.workout_filter_sort_by", mSortSpinner.getSelectedItemPosition());
        BaseApplication.prefs.setInt("usersettings.workout_filter_level", mLevelSpinner.getSelectedItemPosition());
        BaseApplication.prefs.setInt("usersettings.workout_filter_goal", mGoalSpinner.getSelectedItemPosition());
        BaseApplication.prefs.setInt("usersettings.workout_filter_days_a_week", mDaySpinner.getSelectedItemPosition());
    }
}
