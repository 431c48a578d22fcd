package velrato.android.virtuagym.structure.presentation.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * Spinner that reports a selection even when the chosen item is the one already selected. A plain
 * Spinner only reports changes, so picking the same option twice would be lost.
 */
public class SpinnerWithCorrectListener extends Spinner {

    private OnItemSelectedListener listener;

    public SpinnerWithCorrectListener(Context context) {
        super(context);
    }

    public SpinnerWithCorrectListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A changed selection reaches the listener the usual way; an unchanged one is reported from
     * setSelection.
     */
    public void setOnItemSelectedEvenIfUnchangedListener(OnItemSelectedListener listener) {
        this.listener = listener;
        setOnItemSelectedListener(listener);
    }

    @Override
    public void setSelection(int position) {
        boolean unchanged = position == getSelectedItemPosition();
        super.setSelection(position);
        if (unchanged && listener != null) {
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean unchanged = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (unchanged && listener != null) {
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
