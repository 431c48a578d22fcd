package velrato.android.virtuagym.structure.presentation.widget.tooltip.bubble;

import velrato.android.virtuagym.structure.presentation.widget.tooltip.view.TooltipPositions;

/**
 * The arrow side ({@link TooltipPosition}) and the {@link TooltipStyle} a {@link TooltipDrawable}
 * is drawn with.
 */
public interface TooltipSpec extends TooltipPositions {

    /**
     * The style attribute and style resource the bubble's attributes are read from.
     */
    class TooltipStyle {
        public final int defStyleAttr;
        public final int defStyleRes;

        public TooltipStyle(int defStyleAttr, int defStyleRes) {
            this.defStyleAttr = defStyleAttr;
            this.defStyleRes = defStyleRes;
        }
    }
}
