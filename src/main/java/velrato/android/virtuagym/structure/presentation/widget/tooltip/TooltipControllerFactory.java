package velrato.android.virtuagym.structure.presentation.widget.tooltip;

import b.a.a_2;

/**
 * Single enum instance, but every call builds a new controller rather than sharing one.
 */
public enum TooltipControllerFactory implements a_2<TooltipController> {
    INSTANCE;

    @Override
    public TooltipController a() {
        return createController();
    }

    public TooltipController createController() {
        return new TooltipController();
    }

    public static a_2<TooltipController> getInstance() {
        return INSTANCE;
    }
}
