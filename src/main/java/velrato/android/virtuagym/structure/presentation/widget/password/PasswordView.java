/*
 * An AppCompat EditText preset for password entry. Construction sets a masked password input type,
 * the password hint, a Done keyboard action and the default typeface. When the keyboard's Done
 * action fires, the view calls the listener set through setOnActionDoneListener. It reports the
 * event as handled only when such a listener exists.
 */
package velrato.android.virtuagym.structure.presentation.widget.password;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import velrato.android.virtuagym.pro.informa.R;

public class PasswordView extends AppCompatEditText {

    private ActionDoneListener actionDoneListener;

    public PasswordView(Context context) {
        super(context);
        initView();
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * setupTypeface must run after setupInputType. A password input type switches a TextView to a
     * monospace font, and resetting to Typeface.DEFAULT brings the hint and the text back to the
     * normal font.
     */
    private void initView() {
        setupInputType();
        setupHint();
        setupImeOptions();
        setupTypeface();
    }

    private void setupInputType() {
        // The class flag and the password variation are combined. Together they make a text field
        // whose typed characters are masked.
        this.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
    }

    private void setupHint() {
        setHint(R.string.input_hint_password);
    }

    private void setupImeOptions() {
        setImeOptions(EditorInfo.IME_ACTION_DONE);

        setupEditorAction();
    }

    private void setupTypeface() {
        Typeface defaultTypeface = Typeface.DEFAULT;
        this.setTypeface(defaultTypeface);
    }

    private void setupEditorAction() {
        this.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // For any other action, or when no listener is set, this returns false, which
                // leaves the editor's default handling in place.
                boolean handled = false;

                if (actionId == EditorInfo.IME_ACTION_DONE && actionDoneListener != null) {
                    actionDoneListener.onActionDone();

                    handled = true;
                }

                return handled;
            }
        });
    }

    /**
     * Passing null turns the callback off, and Done presses then fall through to the default
     * handling. Only one listener is kept, so a new call replaces the previous one.
     */
    public void setOnActionDoneListener(ActionDoneListener actionDoneListener) {
        this.actionDoneListener = actionDoneListener;
    }

    public interface ActionDoneListener {
        void onActionDone();
    }
}
