/*
 * Dialog base with OK and Cancel buttons taken from its own outer layout. After the base sets up
 * the title, setupViews finds both buttons, routes their clicks to one OkCancelListener and
 * applies the stored text colour. Neither button closes the dialog by itself; the listener
 * receives the dialog and decides.
 */
package velrato.android.common.ui.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import velrato.android.common.R;

public abstract class OkCancelDialog extends BaseDialog {
    protected Button okButton;
    private Button cancelButton;
    private OkCancelListener okCancelListener;

    public OkCancelDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ok_cancel;
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // Both ids must exist in dialog_ok_cancel or in any layout a subclass returns from
        // getLayoutId.
        okButton = (Button) findViewById(R.id.button_ok);
        cancelButton = (Button) findViewById(R.id.button_cancel);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okCancelListener != null) {
                    okCancelListener.onOkClicked(OkCancelDialog.this);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okCancelListener != null) {
                    okCancelListener.onCancelClicked(OkCancelDialog.this);
                }
            }
        });
        // The colour is applied once here, so setTextColor must be called before the dialog is
        // created.
        applyTextColor();
    }

    @Override
    protected void applyTextColor() {
        okButton.setTextColor(getTextColor());
        cancelButton.setTextColor(getTextColor());
    }

    public void setListener(OkCancelListener listener) {
        this.okCancelListener = listener;
    }

    public interface OkCancelListener {
        void onOkClicked(Dialog dialog);
        void onCancelClicked(Dialog dialog);
    }
}
