/*
 * Drives the progress tracker screen: it pushes the model's metric definitions, selected metric
 * name and add-button state to the view, opens add, edit and delete-confirmation dialogs, and
 * routes user actions back into the model. attachView must come first, since it sets the view and
 * fragment the other methods use, registers a model listener that refreshes the screen and applies
 * the colours. subscribe then registers five event handlers, and unsubscribe releases them.
 * Subclasses supply showMetricChooser and may override the upgrade prompt hooks and createDialog.
 */
package velrato.android.common.structure.presentation.progresstracker.presenter;

import android.app.Dialog;
import android.support.v4.app.Fragment;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;
import velrato.android.common.structure.data.transform.ThrowableLogger;
import velrato.android.common.structure.presentation.progresstracker.MeasurementEvents;
import velrato.android.common.structure.presentation.progresstracker.ProgressTrackerSubjects;
import velrato.android.common.structure.presentation.progresstracker.ProgressTrackerView;
import velrato.android.common.structure.presentation.progresstracker.model.ProgressTrackerModel;
import velrato.android.common.structure.presentation.progresstracker.view.BodyMetricDialogFactory;
import velrato.android.common.ui.dialog.BaseDialog;
import velrato.android.common.ui.dialog.base.OkCancelDialog;
import rx.Subscription;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

public abstract class ProgressTrackerPresenter {

    /**
     * Null until attachView. The view and the fragment are the same object, held once as the view
     * interface and once as a Fragment for string resources.
     */
    private ProgressTrackerView view;
    private Fragment fragment;
    private ProgressTrackerModel model;

    /**
     * Collects every subscription made by subscribe; calling subscribe twice without unsubscribe
     * in between registers each handler twice.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    private BodyMetricDialogFactory dialogFactory;
    private BodyMetricUnitConverter valueConverter;
    private AccentColor accentColor;
    private PrimaryColor primaryColor;
    private ProgressTrackerSubjects events;
    private MeasurementEvents selectionEvents;

    public ProgressTrackerPresenter(BodyMetricDialogFactory dialogFactory,
                                    BodyMetricUnitConverter valueConverter,
                                    ProgressTrackerModel model,
                                    PrimaryColor primaryColor,
                                    AccentColor accentColor) {
        this.dialogFactory = dialogFactory;
        this.valueConverter = valueConverter;
        this.model = model;
        this.primaryColor = primaryColor;
        this.accentColor = accentColor;
        this.events = ProgressTrackerSubjects.getInstance();
        this.selectionEvents = MeasurementEvents.getInstance();
    }

    public void attachView(ProgressTrackerView view) {
        this.view = view;
        // The view must also be a Fragment, otherwise this cast throws ClassCastException.
        this.fragment = (Fragment) view;
        // Any metric change the model reports redraws the definitions, the title and the
        // add-button state.
        model.setListener(new ProgressTrackerModel.OnMetricChangedListener() {
            @Override public void onMetricChanged() {
                refresh();
            }
        });

        // Colours are applied once per attach; refresh then draws the current model state without
        // waiting for an event.
        applyColors();
        refresh();
    }

    public void subscribe() {
        subscribeToMetricChanges();
        subscribeToUpgradePrompt();
        subscribeToProState();
        subscribeToEntryChanges();
        subscribeToEntryList();
    }

    public void unsubscribe() {
        unsubscribeAll();
    }

    /**
     * Called from the add dialog's OK button; it is protected so subclasses can change how a new
     * value is stored.
     */
    protected void saveValue(float value) {
        model.logMeasurement(value);
    }

    protected void saveEntryValue(BodyMetric entry, float value) {
        model.logMeasurementOn(entry, value);
    }

    protected abstract void showMetricChooser();

    /**
     * Discards pending model changes and leaves selection mode without redrawing; onResetMetric
     * does the same but also redraws the definitions.
     */
    public void onReset() {
        model.discardChanges();
        view.finishSelectionMode();
    }

    private void refresh() {
        showMetricDefinitions();
        showMetricTitle();
        updateProState();
    }

    /**
     * A read-only selected metric hides the add button through showUpgradePrompt; otherwise
     * hideUpgradePrompt shows it again.
     */
    protected void updateProState() {
        boolean readOnly = model.getSelectedMetric().isReadOnly();
        if (readOnly) {
            showUpgradePrompt();
        } else {
            hideUpgradePrompt();
        }
    }

    protected void showUpgradePrompt() {
        view.hideAddButton();
    }

    protected void hideUpgradePrompt() {
        view.showAddButton();
    }

    private void applyColors() {
        view.setAccentColor(accentColor.getColor());
        view.setTabColor(primaryColor.getColor());
    }

    public void onSelectedMetricClicked() {
        view.openMetricDrawer();
        events.reload();
    }

    /**
     * The count is passed as a format argument to the string resource, so with 3 metrics selected
     * the title carries 3.
     */
    private void showSelectionTitle() {
        int selectionCount = model.getSelectionCount();
        String title = fragment.getString(R.string.progress_tracker_select_body_metrics_title, selectionCount);
        view.showText(title);
    }

    private void showSelectionList() {
        view.showLabelsAndMetrics(model.getMetricKeys(), model.getAllMetricDefinitions());
    }

    /**
     * The selection made in selection mode is committed before redrawing, so refresh shows the
     * committed set.
     */
    public void onSelectionClosed() {
        model.commitSelection();
        refresh();
    }

    public void onResetMetric() {
        model.discardChanges();
        view.finishSelectionMode();
        showMetricDefinitions();
    }

    /**
     * When the model reports the selected metric locked, the subclass's metric chooser opens
     * instead of the add dialog.
     */
    public void onAddClicked() {
        boolean locked = model.isMetricLocked();
        if (locked) {
            showMetricChooser();
        } else {
            showAddDialog();
        }
    }

    public void onSelectionOpened() {
        view.startSelectionMode();
        showSelectionTitle();
        showSelectionList();
    }

    private void showMetricDefinitions() {
        view.showMetricDefinitions(model.getMetricDefinitions(), model.getSelectedMetric());
    }

    private void showMetricTitle() {
        view.setSelectedMetricName(model.getSelectedMetric().getName());
    }

    /**
     * Prefills the dialog with the last measurement, converted for the selected definition, if
     * there is one. When the factory rejects the definition, the stack trace is printed and no
     * dialog is shown.
     */
    private void showAddDialog() {
        try {
            BodyMetricDefinition metricDefinition = model.getSelectedMetric();
            BodyMetric measurement = model.getLastMeasurement();

            BaseDialog dialog = createDialog(metricDefinition);
            if (measurement != null) {
                dialog.setValue(valueConverter.convertValue(measurement, metricDefinition));
            }
            dialog.setListener(new OkCancelDialog.OkCancelListener() {
                @Override
                public void onOkClicked(Dialog d) {
                    // The dialog passed back is the BaseDialog built above, so the cast reads the
                    // value the user entered.
                    float value = ((BaseDialog) d).getValue();
                    saveValue(value);
                    d.dismiss();
                }
                @Override
                public void onCancelClicked(Dialog d) {
                    d.cancel();
                }
            });
            view.showDialog(dialog);
        } catch (BodyMetricDialogFactory.InvalidBodyMetricDefinition invalidBodyMetricDefinition) {
            invalidBodyMetricDefinition.printStackTrace();
        }
    }

    /**
     * Opened for entries sent on the entry-added event. OK stores the dialog value on that same
     * entry through saveEntryValue, and a null entry only skips the prefill.
     */
    private void showEditDialog(final BodyMetric entry) {
        try {
            BodyMetricDefinition metricDefinition = model.getSelectedMetric();

            BaseDialog dialog = createDialog(metricDefinition);
            if (entry != null) {
                dialog.setValue(valueConverter.convertValue(entry, metricDefinition));
            }
            dialog.setListener(new OkCancelDialog.OkCancelListener() {
                @Override
                public void onOkClicked(Dialog d) {
                    float value = ((BaseDialog) d).getValue();
                    saveEntryValue(entry, value);
                    d.dismiss();
                }
                @Override
                public void onCancelClicked(Dialog d) {
                    d.cancel();
                }
            });
            view.showDialog(dialog);
        } catch (BodyMetricDialogFactory.InvalidBodyMetricDefinition invalidBodyMetricDefinition) {
            invalidBodyMetricDefinition.printStackTrace();
        }
    }

    /**
     * The view gets the count for its message, while the listener keeps the list itself for
     * deletion on OK.
     */
    private void confirmDeletion(List<BodyMetric> entries) {
        MetricChooserListener listener = new MetricChooserListener(entries);
        view.showDeleteConfirmDialog(entries.size(), accentColor, listener);
    }

    /**
     * OK/cancel listener for the delete confirmation dialog, holding the entries to delete.
     */
    class MetricChooserListener implements OkCancelDialog.OkCancelListener {

        private List<BodyMetric> entries;

        public MetricChooserListener(List<BodyMetric> entries) {
            this.entries = entries;
        }

        @Override
        public void onOkClicked(Dialog d) {
            // On success, notifyFinished is sent to the event object; errors go to
            // ThrowableLogger. The dialog is dismissed right away without waiting, and this
            // subscription is not added to the presenter's list, so unsubscribe does not cancel
            // it.
            model.deleteMeasurements(entries).subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    events.notifyFinished();
                }
            }, new ThrowableLogger());
            d.dismiss();
        }

        @Override
        public void onCancelClicked(Dialog d) {
            d.cancel();
        }
    }

    /**
     * Toggles one metric in the pending selection, then redraws the labels and the count title;
     * nothing is committed until onSelectionClosed.
     */
    public void onMetricSelected(BodyMetricDefinition metric, boolean isSelected) {
        if (isSelected) {
            model.selectMetric(metric);
        } else {
            model.deselectMetric(metric);
        }
        view.showLabels(model.getMetricKeys());
        showSelectionTitle();
    }

    /**
     * The metric drawer is closed before metric becomes the selected metric and the screen
     * refreshes.
     */
    public void onMetricClicked(BodyMetricDefinition metric) {
        view.closeMetricDrawer();
        model.setSelectedMetric(metric);
        refresh();
    }

    /**
     * Protected so subclasses can supply their own dialogs; both dialog methods catch the checked
     * exception.
     */
    protected BaseDialog createDialog(BodyMetricDefinition metricDefinition)
            throws BodyMetricDialogFactory.InvalidBodyMetricDefinition {
        return dialogFactory.createDialog(metricDefinition);
    }

    /**
     * A clear event hides the add button regardless of the selected metric's read-only flag.
     */
    private void subscribeToUpgradePrompt() {
        subscriptions.add(selectionEvents.subscribeToClear(new Action1() {
            @Override
            public void call(Object ignored) {
                showUpgradePrompt();
            }
        }));
    }

    private void subscribeToProState() {
        subscriptions.add(selectionEvents.subscribeToRefresh(new Action1() {
            @Override
            public void call(Object ignored) {
                updateProState();
            }
        }));
    }

    /**
     * The emitted definition is ignored; any body metric event triggers a full refresh from the
     * model.
     */
    private void subscribeToMetricChanges() {
        subscriptions.add(events.subscribeToBodyMetric(new Action1<BodyMetricDefinition>() {
            @Override
            public void call(BodyMetricDefinition bodyMetricDefinition) {
                refresh();
            }
        }));
    }

    private void subscribeToEntryChanges() {
        subscriptions.add(events.subscribeToEntryAdded(new Action1<BodyMetric>() {
            @Override
            public void call(BodyMetric entry) {
                showEditDialog(entry);
            }
        }));
    }

    private void subscribeToEntryList() {
        subscriptions.add(events.subscribeToEntries(new Action1<List<BodyMetric>>() {
            @Override
            public void call(List<BodyMetric> bodyMetrics) {
                confirmDeletion(bodyMetrics);
            }
        }));
    }

    /**
     * Already-unsubscribed entries are skipped, and the list is cleared so a later subscribe
     * starts empty.
     */
    private void unsubscribeAll() {
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptions.clear();
    }
}
