/*
 * Dagger factory exposed as an enum singleton that builds a new TooltipController on each get.
 */
package velrato.android.virtuagym.structure.presentation.widget.tooltip;

import dagger.internal.Factory;

public enum TooltipControllerFactory implements Factory<TooltipController> {
    INSTANCE;

    @Override
    public TooltipController get() {
        return createController();
    }

    /**
     * Each call reads the enabled preference again through the constructor.
     */
    public TooltipController createController() {
        return new TooltipController();
    }

    public static Factory<TooltipController> getInstance() {
        return INSTANCE;
    }
}
