package velrato.android.common.ui.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ProgressBar;
import android.widget.TextView;

import velrato.android.common.R;
import velrato.android.common.ui.dialog.base.BaseDialog;

/**
 * A spinning progress bar with a message, shown while work runs. The text color tints the bar.
 */
public class LoadingDialog extends BaseDialog {
    private final CharSequence message;
    private ProgressBar progressBar;

    public LoadingDialog(Context context, CharSequence message) {
        super(context);
        this.message = message;
    }

    public LoadingDialog(Context context, int messageId) {
        this(context, context.getText(messageId));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_content_loading;
    }

    @Override
    protected void initContent() {
        progressBar = (ProgressBar) findViewById(R.id.progress);
        TextView messageView = (TextView) findViewById(R.id.message);
        messageView.setText(message);
        applyTextColor();
    }

    @Override
    protected void applyTextColor() {
        // SRC_ATOP colours the spinner but keeps its shape and transparency.
        progressBar.getIndeterminateDrawable().setColorFilter(getTextColor(), PorterDuff.Mode.SRC_ATOP);
    }
}
