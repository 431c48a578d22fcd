/*
 * Single-button dialog whose button is labelled Cancel and forwards clicks to an optional
 * CancelListener; with no listener set, a click does nothing.
 */
package velrato.android.common.ui.dialog.base;

import android.app.Dialog;
import android.content.Context;

import velrato.android.common.R;

public abstract class CancelDialog extends SingleButtonDialog {
    private CancelListener cancelListener;

    public CancelDialog(Context context) {
        super(context);
    }

    @Override
    protected void onButtonClicked(Dialog dialog) {
        // Read at click time. The dialog is not dismissed here, so the listener decides whether to
        // close it.
        if (cancelListener != null) {
            cancelListener.onButtonClicked(dialog);
        }
    }

    @Override
    protected int getButtonTextId() {
        return R.string.dialog_button_cancel;
    }

    public void setListener(CancelListener listener) {
        this.cancelListener = listener;
    }

    public interface CancelListener {
        void onButtonClicked(Dialog dialog);
    }
}
