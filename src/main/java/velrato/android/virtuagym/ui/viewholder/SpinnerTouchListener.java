/*
 * Lets a screen react only to spinner selections made by touch and ignore selections set from
 * code. It must be registered on one spinner as both its touch listener and its item-selected
 * listener. A touch sets the flag, and the next selection uses it and clears it.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

public class SpinnerTouchListener implements View.OnTouchListener, AdapterView.OnItemSelectedListener {
    private PositionListener callback;
    boolean touched = false;

    public SpinnerTouchListener(PositionListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        touched = true;
        // Returning false lets the spinner go on handling the touch itself.
        return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (touched) {
            //detect that a real touch was used to select the item
            callback.onPositionSelected(position);
            touched = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public interface PositionListener {
        void onPositionSelected(int position);
    }
}
