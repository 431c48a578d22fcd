package velrato.android.virtuagym.structure.presentation.screen.activity.player.view.metadata.strength;

/**
 * A view which shows the amount of something.
 */
public interface AmountView {

    /**
     * Sets the amount of this view.
     *
     * @param amount The new amount.
     */
    void setAmount(int amount);
}
