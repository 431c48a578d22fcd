/*
 * Handles a location prompt's buttons. OK starts the system location settings screen from the
 * dialog's context and then dismisses the dialog, and Cancel cancels it.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import velrato.android.common.ui.dialog.base.OkCancelDialog;

public class LocationSettingsListener implements OkCancelDialog.OkCancelListener {
    @Override
    public void onOkClicked(Dialog dialog) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        dialog.getContext().startActivity(intent);

        dialog.dismiss();
    }

    @Override
    public void onCancelClicked(Dialog dialog) {
        dialog.cancel();
    }
}
