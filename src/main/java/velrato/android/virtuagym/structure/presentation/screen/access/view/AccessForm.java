package velrato.android.virtuagym.structure.presentation.screen.access.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The e-mail login form of the access screen: the input fields and buttons that AccessTransition
 * moves up when the user starts typing. The screen that hosts it is its listener.
 */
public class AccessForm extends LinearLayout {

    private AccessFormListener listener;

    public AccessForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The fields and buttons of the form stack from top to bottom.
        setOrientation(VERTICAL);
    }

    public void setListener(AccessFormListener listener) {
        this.listener = listener;
    }

    /**
     * The screen hosting the form; it answers the form's questions and actions as an AccessView.
     */
    public interface AccessFormListener extends AccessView {
    }
}
