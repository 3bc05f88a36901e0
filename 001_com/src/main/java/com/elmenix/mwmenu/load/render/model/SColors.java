/*
 * Shared color constants; WHITE is opaque white with every channel at 1.
 */
package com.elmenix.mwmenu.load.render.model;

public class SColors {
    public static final SColor WHITE = SColor.of(1F, 1F, 1F, 1F);
}
