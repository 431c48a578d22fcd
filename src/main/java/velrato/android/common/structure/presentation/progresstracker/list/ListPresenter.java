/*
 * Keeps the progress tracker list view in step with the MetricEntries repository, from which it
 * reads the metric's entries and in which it keeps the selected entries. attach stores the view
 * and loads, showing either the list or a no-data state. subscribe registers listeners on
 * ProgressTrackerSubjects for reloads and on MeasurementEvents for selection changes. Selection
 * events add or remove repository entries and toggle the edit button, while edit and delete
 * publish the selection back through the subjects. unsubscribe reloads a visible view before
 * cancelling every listener, so attach must have run before it.
 */
package velrato.android.common.structure.presentation.progresstracker.list;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.presentation.progresstracker.MeasurementEvents;
import velrato.android.common.structure.presentation.progresstracker.ProgressTrackerSubjects;
import velrato.android.common.structure.presentation.progresstracker.model.entry.MetricEntries;
import velrato.android.common.structure.presentation.progresstracker.view.list.ProgressTrackerListView;

import rx.Subscription;
import rx.functions.Action1;

public class ListPresenter {

    @Inject
    MetricEntries entryRepository;

    /**
     * Null until attach; loading and reloadIfVisible both dereference it, so a listener firing
     * before attach would fail.
     */
    private ProgressTrackerListView view;
    private List<Subscription> subscriptions = new ArrayList<>();
    private ProgressTrackerSubjects actions = ProgressTrackerSubjects.getInstance();
    /**
     * Selection events arrive on this bus, and it is also cleared when the first entry is selected
     * and refreshed after each full reload.
     */
    private MeasurementEvents selectionBus = MeasurementEvents.getInstance();

    public void attach(ProgressTrackerListView view) {
        this.view = view;
        loadEntries();
    }

    public void subscribe() {
        subscribeToLoad();
        subscribeToReload();
        subscribeToResults();
        subscribeToSelection();
        subscribeToVisibility();
        subscribeToSettings();
        subscribeToEntryChanges();
    }

    public void unsubscribe() {
        // A visible view is reloaded, clearing the repository's entries, before the listeners are
        // cancelled.
        reloadIfVisible();
        unsubscribeAll();
    }

    private void loadEntries() {
        List<BodyMetric> list = entryRepository.getEntriesForMetric();
        // An empty result switches to the no-data state and hides the list, so rows from an
        // earlier load are not left showing.
        if (list.isEmpty()) {
            showEmpty();
        } else {
            showEntries(list);
        }
    }

    private void showEmpty() {
        view.hideTrackerList();
        view.showNoData();
    }

    /**
     * Shows the list again, since an earlier empty load may have hidden it.
     */
    private void showEntries(List<BodyMetric> list) {
        view.hideNoData();
        view.showTrackerList();
        view.setMetrics(list, entryRepository.getSelectedMetricDefinition());
        updateControls();
    }

    /**
     * Same read-only-or-locked rule the graph presenter uses for its call-out details.
     */
    private void updateControls() {
        boolean readOnly = entryRepository.getSelectedMetricDefinition().isReadOnly();
        boolean locked = entryRepository.isMetricLocked();
        if (readOnly || locked) {
            // Locked or read only metric. Don't show controls.
            view.disableSelection();
        } else {
            view.enableSelection();
        }
    }

    /**
     * Runs when the first entry is selected: the view enters edit mode and the selection bus is
     * cleared.
     */
    private void clearSelectionState() {
        view.startEditMode();
        selectionBus.clear();
    }

    private void reloadIfVisible() {
        if (view.isVisible()) {
            reloadEntries();
        }
    }

    /**
     * The repository entries are cleared first, then the list is reloaded from
     * getEntriesForMetric, and only then is the bus refreshed.
     */
    public void reloadEntries() {
        entryRepository.clearEntries();
        loadEntries();
        selectionBus.refresh();
    }

    public void onEditRequested() {
        publishFirstEntry();
    }

    /**
     * Publishes every entry held in the repository, unlike edit, which publishes only the first
     * one.
     */
    public void onDeleteRequested() {
        actions.publishEntries(entryRepository.getEntries());
    }

    /**
     * When getFirstEntry returns null, nothing is published.
     */
    private void publishFirstEntry() {
        BodyMetric entry = entryRepository.getFirstEntry();
        if (entry != null) {
            actions.addEntry(entry);
        }
    }

    /**
     * Cancel events reload only a visible view; a hidden view keeps its entries and selection.
     */
    private void subscribeToVisibility() {
        subscriptions.add(actions.subscribeToCancelled(new Action1() {
            @Override
            public void call(Object value) {
                reloadIfVisible();
            }
        }));
    }

    private void subscribeToLoad() {
        subscriptions.add(actions.subscribeToBodyMetric(new LoadListener()));
    }

    private void subscribeToReload() {
        subscriptions.add(actions.subscribeToReset(new LoadListener()));
    }

    /**
     * Because reloadIfVisible already calls loadEntries, a visible view loads twice here, while a
     * hidden one still loads once without clearing its entries.
     */
    private void subscribeToEntryChanges() {
        subscriptions.add(actions.subscribeToEntryRemoved(new Action1() {
            @Override
            public void call(Object value) {
                reloadIfVisible();
                loadEntries();
            }
        }));
    }

    /**
     * Same double-load pattern as for entry removal: a visible view is cleared and loaded twice,
     * and a hidden one is loaded once.
     */
    private void subscribeToResults() {
        subscriptions.add(actions.subscribeToFinished(new Action1() {
            @Override
            public void call(Object value) {
                reloadIfVisible();
                loadEntries();
            }
        }));
    }

    private void subscribeToSelection() {
        subscriptions.add(selectionBus.subscribeToMeasurement(new SelectionListener()));
    }

    /**
     * Reload events follow the same visible-only rule as cancel events.
     */
    private void subscribeToSettings() {
        subscriptions.add(actions.subscribeToReload(new Action1() {
            @Override
            public void call(Object value) {
                reloadIfVisible();
            }
        }));
    }

    private void unsubscribeAll() {
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptions.clear();
    }

    /**
     * Raw Action1: the value is ignored, and the list is reloaded without clearing the
     * repository's entries, unlike reloadEntries.
     */
    class LoadListener implements Action1 {
        @Override
        public void call(Object value) {
            loadEntries();
        }
    }

    /**
     * Each MeasurementEvent adds or removes one measurement in the repository. Afterwards the edit
     * button is shown only while at most one entry is selected; selecting a second entry, for
     * example, gives a count of 2 and hides it.
     */
    private class SelectionListener implements Action1<MeasurementEvents.MeasurementEvent> {

        @Override
        public void call(MeasurementEvents.MeasurementEvent event) {
            BodyMetric metric = event.getMeasurement();
            if (event.isAdded()) {
                addEntry(metric);
            } else {
                removeEntry(metric);
            }

            updateButtons();
        }

        private void addEntry(BodyMetric metric) {
            entryRepository.addEntry(metric);
            if (entryRepository.getEntryCount() == 1) {
                // When the first entry is added, clear the selection state.
                clearSelectionState();
            }
        }

        private void removeEntry(BodyMetric metric) {
            entryRepository.removeEntry(metric);
            if (entryRepository.getEntryCount() == 0) {
                // When all entries are removed, reload if visible.
                reloadIfVisible();
            }
        }

        private void updateButtons() {
            // With a count of 0 the button is also shown, though removing the last entry has
            // already reloaded a visible view.
            if (entryRepository.getEntryCount() > 1) {
                view.hideEditButton();
            } else {
                view.showEditButton();
            }
        }
    }

}
