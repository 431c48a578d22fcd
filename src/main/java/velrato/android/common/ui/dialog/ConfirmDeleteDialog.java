/*
 * Asks for confirmation with a title, a message and the OK and Cancel buttons of its parent. The
 * title is applied from its resource id at construction; the message is kept and written into the
 * shared message layout by initContent.
 */
package velrato.android.common.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import velrato.android.common.R;
import velrato.android.common.ui.dialog.base.OkCancelDialog;

/**
 * Title and message with OK and Cancel, for asking before something is removed or changed.
 */
public class ConfirmDeleteDialog extends OkCancelDialog {
    private final CharSequence message;

    public ConfirmDeleteDialog(Context context, int titleId, CharSequence message) {
        super(context);
        setTitle(titleId);
        this.message = message;
    }

    /**
     * getText keeps any styling the message resource carries.
     */
    public ConfirmDeleteDialog(Context context, int titleId, int messageId) {
        this(context, titleId, context.getText(messageId));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_content_message;
    }

    @Override
    protected void initContent() {
        TextView messageView = (TextView) findViewById(R.id.message);
        messageView.setText(message);
    }
}
