package velrato.android.virtuagym.structure.presentation.widget.tooltip.popup;

/**
 * Names the shared {@link TooltipPosition} enum of {@link velrato.android.virtuagym.structure.presentation.widget.tooltip.view.TooltipPositions}.
 */
public interface TooltipPositions extends velrato.android.virtuagym.structure.presentation.widget.tooltip.view.TooltipPositions {
}
