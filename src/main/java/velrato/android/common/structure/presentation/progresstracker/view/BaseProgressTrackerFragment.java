/*
 * Builds the progress tracker screen and forwards user actions to a presenter supplied by the
 * subclass. The screen has a tab pager with graph and list pages, a selected-metric label that
 * opens an end-side drawer, a metric list inside that drawer and an add button. The presenter
 * calls back through the ProgressTrackerView methods to fill the drawer list, recolor views, show
 * dialogs and run the selection action mode. The drawer's RecyclerView is shared by two adapters:
 * the selector adapter highlights one chosen metric, and the tracker adapter shows checkboxes for
 * several. Each show method installs its own adapter. The presenter is attached in onViewCreated,
 * subscribed between onResume and onPause, and reset in onDestroy.
 */
package velrato.android.common.structure.presentation.progresstracker.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;

import velrato.android.common.R;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.presentation.progresstracker.ProgressTrackerSubjects;
import velrato.android.common.structure.presentation.progresstracker.ProgressTrackerView;
import velrato.android.common.structure.presentation.progresstracker.presenter.ProgressTrackerPresenter;
import velrato.android.common.structure.presentation.progresstracker.view.graph.ProgressTrackerGraphFragment;
import velrato.android.common.structure.presentation.progresstracker.view.list.ProgressTrackerListFragment;
import velrato.android.common.structure.presentation.widget.titledpager.TitledFragment;
import velrato.android.common.structure.presentation.widget.titledpager.TitledFragmentPagerAdapter;
import velrato.android.common.ui.BaseFragment;
import velrato.android.common.ui.dialog.BaseDialog;
import velrato.android.common.ui.dialog.ConfirmDeleteDialog;
import velrato.android.common.ui.dialog.base.OkCancelDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class BaseProgressTrackerFragment extends BaseFragment implements ProgressTrackerView {

    /**
     * View fields are assigned once in initViews, so every method below assumes onCreateView has
     * already run.
     */
    private TabLayout tabLayout;
    private TabPager pager;
    /**
     * Null until startSelectionMode runs; each later call to startSelectionMode replaces it with
     * the new mode.
     */
    private ActionMode actionMode;
    private TextView selectedMetricLabel;
    private ImageView selectedMetricChevron;
    private DrawerLayout drawerLayout;
    private View selectedMetricContainer;
    /**
     * Shared by the selector and tracker adapters; whichever show method ran last decides which
     * adapter it displays.
     */
    private RecyclerView metricList;
    private FloatingActionButton fab;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.progress_tracker, container, false);

        // initViews must run before setupTabs, which reads pager and tabLayout.
        initViews(view);
        setupTabs();

        // What a tap on the selected-metric label does is decided by the presenter; this only
        // reports the tap.
        selectedMetricContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().onSelectedMetricClicked();
            }
        });

        // Every drawer close, by swipe or by closeMetricDrawer, makes the presenter reset the metric.
        // setDrawerListener replaces any listener set before.
        drawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                getPresenter().onResetMetric();
            }
        });

        // The add button has no behaviour of its own; the presenter handles the tap.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().onAddClicked();
            }
        });

        // The selector adapter is installed first; showLabelsAndMetrics may later swap in the
        // tracker adapter.
        metricList.setAdapter(getSelectorAdapter());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Check changes in the tracker list reach the presenter together with the metric and its
        // new checked state.
        getTrackerAdapter().setListener(new BodyMetricTrackerAdapter.OnMetricCheckedListener() {
            @Override
            public void onMetricChecked(BodyMetricDefinition metricDefinition, boolean isChecked) {
                getPresenter().onMetricSelected(metricDefinition, isChecked);
            }
        });

        // A metric row reports that metric; the trailing more row reports onSelectionOpened
        // instead.
        getSelectorAdapter().setListener(new BodyMetricSelectorAdapter.BodyMetricSelectorListener() {
            @Override
            public void onMetricClicked(BodyMetricDefinition metric) {
                getPresenter().onMetricClicked(metric);
            }

            @Override
            public void onMoreClicked() {
                getPresenter().onSelectionOpened();
            }
        });

        // The presenter is attached only after both adapter listeners are in place.
        getPresenter().attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes only while the fragment is resumed.
        getPresenter().subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the subscribe from onResume, so updates are received only while the fragment is
        // resumed.
        getPresenter().unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes both the built-in tab listener and any listener added through
        // addPageChangeListener before the presenter is reset.
        pager.clearOnPageChangeListeners();
        getPresenter().onReset();
    }

    private void setupTabs() {
        // Uses the child fragment manager because the tab pages are nested inside this fragment.
        TitledFragmentPagerAdapter titledPagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager());
        titledPagerAdapter.addPages(createTabs());
        pager.setAdapter(titledPagerAdapter);
        tabLayout.setupWithViewPager(pager);

        // Signal a cancellation whenever another page gets selected.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ProgressTrackerSubjects.getInstance().notifyCancelled();
            }
        });
    }

    /**
     * The tab order fixes the positions used by selectTab: 0 is the graph page and 1 is the list
     * page, unless a subclass overrides this method.
     */
    protected List<TitledFragment> createTabs() {
        List<TitledFragment> titledFragments = new ArrayList<>();
        titledFragments.add(new TitledFragment(getString(R.string.graph), getGraphFragment()));
        titledFragments.add(new TitledFragment(getString(R.string.list), getListFragment()));
        return titledFragments;
    }

    /**
     * Listeners added here are removed together with the built-in listener in onDestroy.
     */
    protected void addPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        pager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * The position indexes the list returned by createTabs.
     */
    protected void selectTab(int position) {
        pager.setCurrentItem(position);
    }

    private void initViews(View view) {
        pager = (TabPager) view.findViewById(R.id.pager);
        tabLayout = (TabLayout) view.findViewById(R.id.tablayout);
        selectedMetricLabel = (TextView) view.findViewById(R.id.selected_body_metric);
        selectedMetricChevron = (ImageView) view.findViewById(R.id.selected_body_metric_chevron);
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        metricList = (RecyclerView) view.findViewById(R.id.metric_list);
        // The list needs a layout manager before any adapter can lay out its rows.
        metricList.setLayoutManager(new LinearLayoutManager(getActivity()));
        selectedMetricContainer = view.findViewById(R.id.body_metric_selected_container);
        fab = (FloatingActionButton) view.findViewById(R.id.fab);
    }

    @Override
    public void startSelectionMode() {
        // The action mode is the metric selection mode. Whenever it is destroyed, by the user
        // or by finishSelectionMode, onDestroyActionMode commits the pending selection (onSelectionClosed);
        // a cancel has discarded it before finishSelectionMode.
        actionMode = getActivity().startActionMode(new ActionMode.Callback() {
            // Returning true lets the mode start. No menu is inflated, so the mode carries no
            // action items, only the title set through showText.
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return true;
            }

            // Returning false tells the framework that nothing in the menu changed.
            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
                getPresenter().onSelectionClosed();
            }
        });
    }

    @Override
    public void showLabels(Set<String> labels) {
        // Updates the checkbox states without re-sorting; showLabelsAndMetrics is the call that
        // reorders the rows by selection.
        getTrackerAdapter().setSelectedKeys(labels);
        getTrackerAdapter().notifyDataSetChanged();
    }

    @Override
    public void setSelectedMetricName(String text) {
        selectedMetricLabel.setText(text);
    }

    @Override
    public void showText(String text) {
        // Requires startSelectionMode to have run first, because actionMode is assigned only there.
        actionMode.setTitle(text);
    }

    @Override
    public void finishSelectionMode() {
        // The null check lets finishSelectionMode run before any startSelectionMode. finish() also fires
        // onDestroyActionMode, so onSelectionClosed runs on a normal hide too.
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void openMetricDrawer() {
        drawerLayout.openDrawer(Gravity.END);
    }

    @Override
    public void closeMetricDrawer() {
        drawerLayout.closeDrawer(Gravity.END);
    }

    @Override
    public void showMetricDefinitions(List<BodyMetricDefinition> metricDefinitions, BodyMetricDefinition selectedMetric) {
        // Setting the adapter again switches the drawer list back from the tracker adapter if that
        // adapter was showing.
        getSelectorAdapter().setMetrics(metricDefinitions, selectedMetric);
        metricList.setAdapter(getSelectorAdapter());
    }

    @Override
    public void setAccentColor(int color) {
        // One color is applied to the label, the chevron and all three button states, so the
        // button keeps the color while pressed.
        selectedMetricLabel.setTextColor(color);
        fab.setColorNormal(color);
        fab.setColorPressed(color);
        fab.setColorRipple(color);
        selectedMetricChevron.setColorFilter(color);
    }

    @Override
    public void setTabColor(int color) {
        tabLayout.setBackgroundColor(color);
    }

    @Override
    public void showDialog(BaseDialog dialog) {
        dialog.show();
    }

    @Override
    public void showDeleteConfirmDialog(int numberOfDeletions, AccentColor accentColor, OkCancelDialog.OkCancelListener listener) {
        // The plural form of the message is chosen by numberOfDeletions, for example the singular
        // form for 1.
        ConfirmDeleteDialog confirmDeleteDialog = new ConfirmDeleteDialog(getContext(), R.string.delete,
                getResources().getQuantityString(R.plurals.bodymetric_delete_confirm, numberOfDeletions));
        confirmDeleteDialog.setTextColor(accentColor.getColor());
        confirmDeleteDialog.setListener(listener);
        confirmDeleteDialog.show();
    }

    @Override
    public void hideAddButton() {
        // Hides with animation only when the button is visible, so a call on an already hidden
        // button does nothing.
        if (fab.getVisibility() == View.VISIBLE) {
            fab.hide(true);
        }
    }

    @Override
    public void showAddButton() {
        // Unlike hideAddButton, this has no visibility check and animates on every call.
        fab.show(true);
    }

    @Override
    public void showLabelsAndMetrics(Set<String> labels, List<BodyMetricDefinition> metrics) {
        // Metrics and keys are set before sortMetrics because the comparator is built from the
        // current keys. For example, a metric whose type is in labels sorts ahead of every
        // unselected metric.
        BodyMetricTrackerAdapter trackerAdapter = getTrackerAdapter();
        trackerAdapter.setMetrics(metrics);
        trackerAdapter.setSelectedKeys(labels);
        trackerAdapter.sortMetrics();
        trackerAdapter.notifyDataSetChanged();
        // Swaps the adapter only when the list shows something else, so repeated calls just
        // refresh through notifyDataSetChanged.
        if (metricList.getAdapter() != trackerAdapter) {
            metricList.setAdapter(trackerAdapter);
        }
    }

    /**
     * These getters are called several times, for example in onCreateView, onViewCreated and the
     * show methods. Each must return the same instance, or listeners and the adapter comparison in
     * showLabelsAndMetrics act on different objects.
     */
    protected abstract BodyMetricTrackerAdapter getTrackerAdapter();

    protected abstract BodyMetricSelectorAdapter getSelectorAdapter();

    protected abstract ProgressTrackerPresenter getPresenter();

    protected abstract ProgressTrackerListFragment getListFragment();

    protected abstract ProgressTrackerGraphFragment getGraphFragment();
}
