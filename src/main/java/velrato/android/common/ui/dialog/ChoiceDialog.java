/*
 * Shows a title with one message and a single OK button. The title is set during construction,
 * while the message is held until initContent writes it into the message view of the layout named
 * by getContentLayoutId.
 */
package velrato.android.common.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import velrato.android.common.R;
import velrato.android.common.ui.dialog.base.OkDialog;

/**
 * Title and message with a single OK button.
 */
public class ChoiceDialog extends OkDialog {
    private final CharSequence message;

    public ChoiceDialog(Context context, CharSequence title, CharSequence message) {
        super(context);
        setTitle(title);
        this.message = message;
    }

    /**
     * getText keeps any styling the string resources carry.
     */
    public ChoiceDialog(Context context, int titleId, int messageId) {
        this(context, context.getText(titleId), context.getText(messageId));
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
