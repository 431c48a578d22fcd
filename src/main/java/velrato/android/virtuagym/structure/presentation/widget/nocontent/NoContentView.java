/*
 * A LinearLayout that shows a single message. Each constructor inflates the no_content layout into
 * itself and binds the message TextView with Butter Knife. After that, setText puts a string
 * resource into the TextView.
 */
package velrato.android.virtuagym.structure.presentation.widget.nocontent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.virtuagym.pro.informa.R;

public class NoContentView extends LinearLayout {

    @InjectView(R.id.no_workouts_found_text) TextView mNoContentTextView;

    public NoContentView(Context context) {
        super(context);
        initLayout(context);
    }

    public NoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public NoContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * All three constructors call this right after super, so the TextView is bound before any
     * caller can reach setText.
     */
    private void initLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated content becomes children of this layout. The
        // returned view is this layout itself, which is where Butter Knife then searches.
        View view = inflater.inflate(R.layout.no_content, this, true);
        ButterKnife.inject(this, view);
    }

    /**
     * The int is a string resource id, which TextView.setText(int) resolves; it is not a number to
     * display.
     */
    public void setText(int text) {
        mNoContentTextView.setText(text);
    }
}
