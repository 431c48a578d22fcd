package velrato.android.common.ui.dialog;

import velrato.android.common.ui.dialog.base.OkCancelDialog;

/**
 * A dialog that edits one number. The value is set before showing and read back when OK is
 * clicked.
 */
public interface BaseDialog {
    float getValue();

    void setValue(float value);

    void setListener(OkCancelDialog.OkCancelListener listener);

    void show();
}
