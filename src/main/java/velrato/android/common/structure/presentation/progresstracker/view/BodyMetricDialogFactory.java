/*
 * Builds the editing dialog for one body metric and titles it with the metric's name and tints it
 * with the accent color. The dialog kind is chosen by the metric's unit type and, for numeric
 * units, by its increment step. Its fields are filled by BodyMetricDialogFactoryMembersInjector
 * before use.
 */
package velrato.android.common.structure.presentation.progresstracker.view;

import android.content.Context;

import velrato.android.common.R;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;
import velrato.android.common.ui.dialog.NumberPickerDialog;
import velrato.android.common.ui.dialog.SimpleEditDialog;
import velrato.android.common.ui.dialog.BaseDialog;
import velrato.android.common.ui.dialog.duration.DurationPickerDialog;

public class BodyMetricDialogFactory {

    /**
     * Package-private so the members injector can assign them. createDialog reads context and
     * accentColor, and valueConverter too for numeric units.
     */
    Context context;
    AccentColor accentColor;
    BodyMetricRepository bodyMetricRepository;
    BodyMetricUnitConverter valueConverter;

    /**
     * Any unit type outside the four handled cases throws InvalidBodyMetricDefinition, with the
     * metric's type in the message.
     */
    public BaseDialog createDialog(BodyMetricDefinition metricDefinition) throws InvalidBodyMetricDefinition {
        final BaseDialog dialog;
        switch (metricDefinition.getUnitType()) {
            case DIMENSION_LESS:
            case WEIGHT:
            case LENGTH:
                dialog = createMetricDialog(metricDefinition);
                break;
            case DURATION:
                dialog = createDurationDialog(metricDefinition);
                break;
            default:
                throw new InvalidBodyMetricDefinition(metricDefinition);
        }
        return dialog;
    }

    private BaseDialog createMetricDialog(BodyMetricDefinition metricDefinition) {
        // This is an exact float comparison: only a step equal to the 0.01f literal gets the
        // simple edit dialog. Steps such as 0.1f or 0.5f get the number picker.
        if (metricDefinition.getIncrement().getStep() == 0.01f) {
            return createSimpleEditDialog(metricDefinition);
        } else {
            return createNumberPickerDialog(metricDefinition);
        }
    }

    /**
     * Unlike the simple edit dialog, the picker is also given the metric's increment.
     */
    private BaseDialog createNumberPickerDialog(BodyMetricDefinition metricDefinition) {
        NumberPickerDialog dialog = newNumberPickerDialog();
        dialog.setUnitLabel(valueConverter.getUnitLabel(metricDefinition));
        dialog.setMaxValue(metricDefinition.getMax());
        dialog.setIncrement(metricDefinition.getIncrement());
        dialog.setTitle(context.getString(R.string.bodymetrics_edit, metricDefinition.getName()));
        dialog.setTextColor(accentColor.getColor());
        return dialog;
    }

    /**
     * Protected so a subclass can supply a different NumberPickerDialog.
     */
    protected NumberPickerDialog newNumberPickerDialog() {
        return new NumberPickerDialog(context);
    }

    private BaseDialog createSimpleEditDialog(BodyMetricDefinition metricDefinition) {
        SimpleEditDialog dialog = new SimpleEditDialog(context);
        dialog.setUnitLabel(valueConverter.getUnitLabel(metricDefinition));
        dialog.setMaxValue(metricDefinition.getMax());
        dialog.setTitle(context.getString(R.string.bodymetrics_edit, metricDefinition.getName()));
        dialog.setTextColor(accentColor.getColor());
        return dialog;
    }

    /**
     * Duration dialogs get only a title and a text color, with no unit label or max value.
     */
    private DurationPickerDialog createDurationDialog(BodyMetricDefinition metricDefinition) {
        DurationPickerDialog dialog = new DurationPickerDialog(context);
        dialog.setTextColor(accentColor.getColor());
        dialog.setTitle(context.getString(R.string.bodymetrics_edit, metricDefinition.getName()));
        return dialog;
    }

    /**
     * An inner, non-static class, so it can be created only with a factory instance, as
     * createDialog does.
     */
    public class InvalidBodyMetricDefinition extends Exception {

        public InvalidBodyMetricDefinition(BodyMetricDefinition metricDefinition) {
            super("Invalid BodyMetricDefinition type : " + metricDefinition.getType());
        }
    }
}
