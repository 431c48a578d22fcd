package velrato.android.virtuagym.structure.presentation.widget.inappwebview;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener that hands a press of the back key to onBackPressed. A back press it does not use,
 * and every other key, is left to the next handler.
 */
abstract class BackKeyHandler implements View.OnKeyListener {

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return onBackPressed();
        }
        return false;
    }

    public abstract boolean onBackPressed();
}
