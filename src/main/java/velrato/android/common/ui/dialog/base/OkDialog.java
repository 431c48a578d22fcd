/*
 * Single-button dialog labelled OK that forwards clicks to an optional OkListener; without one, a
 * click does nothing and the dialog stays open.
 */
package velrato.android.common.ui.dialog.base;

import android.app.Dialog;
import android.content.Context;

import velrato.android.common.R;

public abstract class OkDialog extends SingleButtonDialog {
    private OkListener okListener;

    public OkDialog(Context context) {
        super(context);
    }

    @Override
    protected void onButtonClicked(Dialog dialog) {
        if (okListener != null) {
            okListener.onButtonClicked(dialog);
        }
    }

    @Override
    protected int getButtonTextId() {
        return R.string.dialog_button_ok;
    }

    /**
     * Replaces any earlier listener. The field is read at click time, so this may be called after
     * the dialog is shown.
     */
    public void setListener(OkListener listener) {
        this.okListener = listener;
    }

    public interface OkListener {
        void onButtonClicked(Dialog dialog);
    }
}
