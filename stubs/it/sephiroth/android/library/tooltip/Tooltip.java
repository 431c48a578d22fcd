package it.sephiroth.android.library.tooltip;

/**
 * Stand-in for the target-tooltip library's Tooltip: only its debug flag, which turns on the
 * library's log output.
 */
public final class Tooltip {

    public static boolean dbg = false;
}
