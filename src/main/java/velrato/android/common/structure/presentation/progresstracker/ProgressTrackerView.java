package velrato.android.common.structure.presentation.progresstracker;

import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.ui.dialog.BaseDialog;
import velrato.android.common.ui.dialog.base.OkCancelDialog;

import java.util.List;
import java.util.Set;

/**
 * The color setters take color values, not resource ids. String arguments are shown as given.
 * showLabelsAndMetrics updates both in one call, while the other two update one each.
 */
public interface ProgressTrackerView {
    void hideAddButton();
    void showAddButton();
    void openMetricDrawer();
    void closeMetricDrawer();
    void setSelectedMetricName(String name);
    void setTabColor(int color);
    void finishSelectionMode();
    void showLabelsAndMetrics(Set<String> labels, List<BodyMetricDefinition> data);
    void showLabels(Set<String> labels);
    void showMetricDefinitions(List<BodyMetricDefinition> metricDefinitions, BodyMetricDefinition selectedMetric);
    void showText(String text);
    void showDialog(BaseDialog dialog);
    void showDeleteConfirmDialog(int numberOfDeletions, AccentColor accentColor, OkCancelDialog.OkCancelListener listener);
    void startSelectionMode();
    void setAccentColor(int color);
}
