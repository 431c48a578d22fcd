/*
 * Displays a repetition count as the number followed by "x" and clamps negatives to zero. For
 * example, setAmount(8) shows "8x" and setAmount(-3) shows "0x".
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.view.metadata.strength;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView which shows an amount formatted as a repetition count.
 */
public class RepsTextView extends TextView implements AmountView {

    /**
     * Holds the last clamped value; it starts at 0, but no text is set until setAmount runs.
     */
    private int amount = 0;

    public RepsTextView(Context context) {
        super(context);
    }

    public RepsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAmount(int newAmount) {
        if (newAmount < 0) {
            newAmount = 0;
        }

        amount = newAmount;
        setAmountText(amount);
    }

    private void setAmountText(int amount) {
        setText(formatAmount(amount));
    }

    private String formatAmount(int amount) {
        return amount + "x";
    }

}
