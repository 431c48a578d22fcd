/*
 * Prompts the user to enable location. It reuses the two-button confirm dialog with the
 * enable_location and request_location strings and colours it with the app accent colour.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog;

import android.content.Context;

import velrato.android.common.ui.dialog.ConfirmDeleteDialog;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;

public class EnableLocationDialog extends ConfirmDeleteDialog {

    public EnableLocationDialog(Context context) {
        super(context, R.string.enable_location, R.string.request_location);
        setTextColor(Virtuagym.getAccentColor(context));
    }
}
