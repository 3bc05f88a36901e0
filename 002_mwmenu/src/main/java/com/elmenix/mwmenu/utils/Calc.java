package com.elmenix.mwmenu.utils;

/**
 * Pair of doubles: a is the horizontal value, b the vertical.
 */
public class Calc {
    public final double a;
    public final double b;

    public Calc(double a, double b) {
        this.a = a;
        this.b = b;
    }
}
