package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's XAxis. The stand-in line chart draws no x labels; only the switch
 * is kept.
 */
public class XAxis extends ComponentBase {
}
