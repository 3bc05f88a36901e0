/*
 * Converts coordinates between a fixed 1920x1080 design space and the cached ScaledResolution, and
 * reports the mouse position in design units. updateResolution must run first: every other method
 * except getResolution dereferences the resolution field and throws NullPointerException while it
 * is null.
 */
package com.elmenix.mwmenu.load.render.model;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;

import org.lwjgl.input.Mouse;

public class ScalerGui {
    private static final Minecraft mc = Minecraft.func_71410_x();
    public static int DEFAULT_WIDTH = 1920;
    public static int DEFAULT_HEIGHT = 1080;
    private static ScaledResolution resolution;

    public static int mouseX() {
        return unscaleWidth(Mouse.getX() * resolution.func_78326_a() / mc.field_71443_c);
    }

    public static int mouseY() {
        // Mouse.getY counts up from the bottom, so it is flipped against func_78328_b; the -1 puts
        // the bottom pixel row at func_78328_b() - 1.
        return unscaleHeight(resolution.func_78328_b() - Mouse.getY() * resolution.func_78328_b() / mc.field_71440_d - 1);
    }

    public static int unscaleWidth(int width) {
        // Example: if func_78326_a() is 960, an input of 100 becomes round(100 * 2.0) = 200.
        return Math.round(width * ((float)DEFAULT_WIDTH / resolution.func_78326_a()));
    }

    public static int unscaleHeight(int height) {
        // Heights reuse the width ratio, so both axes scale by one factor.
        return unscaleWidth(height);
    }

    public static float scaleRatio() {
        return (float)resolution.func_78326_a() / DEFAULT_WIDTH;
    }

    public static int scaleWidth(int width) {
        return Math.round(width * ((float)resolution.func_78326_a() / DEFAULT_WIDTH));
    }

    public static int scaleHeight(int height) {
        return scaleWidth(height);
    }

    public static int scaleFactor() {
        return resolution.func_78325_e();
    }

    public static int scaleWidthWithFactor(int width) {
        return scaleWidth(width) * scaleFactor();
    }

    public static int scaleHeightWithFactor(int height) {
        return scaleHeight(height) * scaleFactor();
    }

    public static void updateResolution() {
        resolution = new ScaledResolution(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);
    }

    public static ScaledResolution getResolution() {
        return resolution;
    }

}
