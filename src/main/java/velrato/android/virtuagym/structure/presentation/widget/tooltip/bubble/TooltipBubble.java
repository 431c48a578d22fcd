package velrato.android.virtuagym.structure.presentation.widget.tooltip.bubble;

import velrato.android.virtuagym.structure.presentation.widget.tooltip.view.TooltipPositions;

/**
 * Names the shared {@link TooltipPosition} enum of {@link TooltipPositions}.
 */
public interface TooltipBubble extends TooltipPositions {
}
