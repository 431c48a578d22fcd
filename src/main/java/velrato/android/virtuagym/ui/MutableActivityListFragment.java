/*
 * Base for activity list fragments whose rows can be checked and reordered. updateSelection ties a
 * contextual action bar to the checked rows: it opens on a check when none is open and closes once
 * the adapter reports no checked ids. SaveOrderTask writes reordered positions to the database off
 * the main thread.
 */
package velrato.android.virtuagym.ui;

import android.database.Cursor;
import android.os.AsyncTask;
import android.support.v4.app.LoaderManager;
import android.support.v4.util.LongSparseArray;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.widget.CompoundButton;

import velrato.android.common.ui.BaseListFragment;
import velrato.android.virtuagym.Virtuagym;

import java.util.ArrayList;

public abstract class MutableActivityListFragment extends BaseListFragment implements LoaderManager.LoaderCallbacks<Cursor>, ActionMode.Callback {
    protected ActivityListAdapter adapter;
    protected boolean selectable;

    protected ActionMode actionMode;

    protected void updateSelection(CompoundButton checkbox, boolean isChecked, long id){
        if (isChecked) {
            if (actionMode == null) {
                // Start the contextual action bar with this fragment as its callback
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                actionMode = activity.startSupportActionMode(this);
            }
        } else {
            // Unchecking closes the bar only when no checked row remains; actionMode is cleared
            // even if already null so the next check starts a fresh one.
            if (adapter.getCheckedIds().size() == 0) {
                if(actionMode != null){
                    actionMode.finish();
                }
                actionMode = null;
            }
        }
    }

    class SaveOrderTask extends AsyncTask{

        @Override
        protected Object doInBackground(Object... params) {
            LongSparseArray<Integer> orders = new LongSparseArray<Integer>();

            ArrayList<Integer> posList = adapter.getCursorPositions();
            for(int i = 0; i < posList.size(); i++){
                // An index that differs from its cursor position marks a moved row. Example:
                // positions [1, 0, 2] store 1-based orders 1 and 2 for the ids shown at indexes 0
                // and 1, and index 2 is skipped.
                if(posList.get(i) != i){
                    orders.put(adapter.getItemId(i), i + 1);
                }
            }
            // The database is written only when at least one row moved.
            if(orders.size() > 0) {
                Virtuagym.dbHelper.updateInstanceOrder(orders);
            }
            return null;
        }

    }

}
