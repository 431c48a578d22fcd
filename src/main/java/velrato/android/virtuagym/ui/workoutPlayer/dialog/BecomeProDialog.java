/*
 * Dialog with OK and Cancel buttons that uses the app's accent colour for its text, sets the
 * become-pro title, and takes its body from the dialog_animations_pro layout; initContent adds
 * nothing further.
 */
package velrato.android.virtuagym.ui.workoutPlayer.dialog;

import android.content.Context;

import velrato.android.common.ui.dialog.base.OkCancelDialog;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;

public class BecomeProDialog extends OkCancelDialog {

    @Override
    protected void initContent() {

    }

    public BecomeProDialog(Context context) {
        super(context);
        setTextColor(Virtuagym.getAccentColor(context));
        setTitle(R.string.become_pro_become_pro);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_animations_pro;
    }
}
