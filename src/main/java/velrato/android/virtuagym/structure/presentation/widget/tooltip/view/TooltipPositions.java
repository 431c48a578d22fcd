package velrato.android.virtuagym.structure.presentation.widget.tooltip.view;

/**
 * Holds the one {@link TooltipPosition} enum. The other tooltip types extend this interface, so
 * TooltipView.TooltipPosition, TooltipLayout.TooltipPosition and the rest all name this enum.
 */
public interface TooltipPositions {

    /**
     * The side of the anchor view on which a tooltip is shown; CENTER shows it over the anchor.
     */
    enum TooltipPosition {
        TOP, BOTTOM, LEFT, RIGHT, CENTER
    }
}
