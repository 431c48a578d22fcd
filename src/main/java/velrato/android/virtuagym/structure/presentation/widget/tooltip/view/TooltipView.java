package velrato.android.virtuagym.structure.presentation.widget.tooltip.view;

/**
 * Names the shared {@link TooltipPosition} enum of {@link TooltipPositions}.
 */
public interface TooltipView extends TooltipPositions {
}
