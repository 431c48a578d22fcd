/*
 * Overrides the base factory's number picker hook so it returns the banner picker dialog, built
 * with the activity that DialogFactoryMembersInjector sets.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view;

import android.support.v4.app.FragmentActivity;

import velrato.android.common.structure.presentation.progresstracker.view.BodyMetricDialogFactory;
import velrato.android.common.ui.dialog.NumberPickerDialog;

public class NeoHealthOnyxDialogFactory extends BodyMetricDialogFactory {

    FragmentActivity activity;

    @Override
    protected NumberPickerDialog newNumberPickerDialog() {
        return new NeoHealthOnyxUnitPickerDialog(activity);
    }
}
