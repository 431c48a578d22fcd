/*
 * Declares what a measurement screen must offer: show and hide pairs for the empty state, the list
 * and the edit button, loading entries with their metric definition, edit mode, selection toggling
 * and a visibility check.
 */
package velrato.android.common.structure.presentation.progresstracker.view.list;

import java.util.List;

import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;

/**
 * The measurement list as ListPresenter drives it.
 */
public interface ProgressTrackerListView {
    void showNoData();

    void hideNoData();

    void showTrackerList();

    void hideTrackerList();

    void setMetrics(List<BodyMetric> metrics, BodyMetricDefinition definition);

    void startEditMode();

    boolean finishEditMode();

    void enableSelection();

    void disableSelection();

    void showEditButton();

    void hideEditButton();

    boolean isVisible();
}
