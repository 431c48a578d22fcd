/*
 * Abstract fragment that acts as the view for a ListPresenter, showing a list of body metrics or a
 * no-data message and hosting an action-mode edit mode. Subclasses supply the presenter and the
 * adapter. getAdapter must return the same instance every time, because the RecyclerView gets one
 * call's result and later updates go through new calls. The presenter is attached once the view
 * exists, subscribed in onResume and unsubscribed in onPause, and it drives visibility, data,
 * selection and the edit and delete actions. However the action mode ends, the presenter reloads
 * its entries.
 */
package velrato.android.common.structure.presentation.progresstracker.view.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.presentation.progresstracker.list.ListPresenter;

import java.util.List;

public abstract class ProgressTrackerListFragment extends Fragment implements ProgressTrackerListView {

    private TextView noDataView;
    private RecyclerView listView;

    private ActionMode actionMode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.progress_tracker_list, container, false);

        noDataView = (TextView) view.findViewById(R.id.no_data);
        listView = (RecyclerView) view.findViewById(R.id.tracker_list);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(getAdapter());

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching after onCreateView means the views the presenter calls into already exist.
        getPresenter().attach(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with subscribe in onResume, so the presenter gets updates only while the fragment
        // is resumed.
        getPresenter().unsubscribe();
    }

    @Override
    public void showNoData() {
        noDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoData() {
        noDataView.setVisibility(View.GONE);
    }

    @Override
    public void showTrackerList() {
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTrackerList() {
        listView.setVisibility(View.GONE);
    }

    @Override
    public void setMetrics(List<BodyMetric> metrics, BodyMetricDefinition definition) {
        getAdapter().setBodyMetricDefinition(definition);
        // The adapter doesn't notify by itself; the explicit call below refreshes all rows.
        getAdapter().setItems(metrics);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void startEditMode() {
        // Uses the framework ActionMode from the activity; the reference stays set until the mode
        // is destroyed.
        actionMode = getActivity().startActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                mode.getMenuInflater().inflate(R.menu.menu_progress_tracker_edit_mode, menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the framework the menu was not changed.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                if (item.getItemId() == R.id.menu_edit) {
                    getPresenter().onEditRequested();
                } else if (item.getItemId() == R.id.menu_delete) {
                    getPresenter().onDeleteRequested();
                }
                // Every item click is reported as handled, including items other than edit and
                // delete.
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Runs however the mode ends, finishEditMode included, so entries are reloaded
                // each time.
                actionMode = null;
                getPresenter().reloadEntries();
            }
        });
    }

    @Override
    public boolean finishEditMode() {
        // Returns true only when an edit mode was open and has been ended, and false when there
        // was none.
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void enableSelection() {
        getAdapter().enableSelection();
    }

    @Override
    public void disableSelection() {
        getAdapter().disableSelection();
    }

    @Override
    public void showEditButton() {
        if (actionMode != null) {
            // Index 0 must be the edit item in menu_progress_tracker_edit_mode; with no open mode
            // this does nothing.
            actionMode.getMenu().getItem(0).setVisible(true);
        }
    }

    @Override
    public void hideEditButton() {
        if (actionMode != null) {
            actionMode.getMenu().getItem(0).setVisible(false);
        }
    }

    public abstract ListPresenter getPresenter();
    public abstract ProgressTrackerAdapter getAdapter();
}
