package com.elmenix.mwmenu.utils;

/**
 * Pair of doubles: x is the horizontal value, y the vertical.
 */
public class Calc {
    public final double x;
    public final double y;

    public Calc(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
