package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend. The stand-in charts draw no legend; only the switch is
 * kept.
 */
public class Legend extends ComponentBase {
}
