/*
 * Base for dialogs with one button in the dialog_base_single_button layout. After BaseDialog's
 * creation steps it labels the button from getButtonTextId and colours it. It then sends clicks to
 * onButtonClicked, which subclasses implement to reach their listeners.
 */
package velrato.android.common.ui.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import velrato.android.common.R;

public abstract class SingleButtonDialog extends BaseDialog {
    private Button button;

    public SingleButtonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Done after super.onCreate, because the layout holding the button is only inflated there.
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClicked(SingleButtonDialog.this);
            }
        });
        button.setText(getButtonTextId());
        applyTextColor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_base_single_button;
    }

    protected abstract void onButtonClicked(Dialog dialog);

    protected abstract int getButtonTextId();

    @Override
    protected void applyTextColor() {
        // Needs onCreate to have run, since button is null before that.
        button.setTextColor(getTextColor());
    }
}
