/*
 * Holds a color as four float channels, nominally 0 to 1, and converts to and from a packed ARGB
 * int with alpha in the top byte.
 */
package com.elmenix.mwmenu.load.render.model;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public final class SColor {

    private final float red, green, blue, alpha;

    public static SColor of(int color) {
        float red = ((color >> 16) & 255) / 255.0F;
        float green = ((color >> 8) & 255) / 255.0F;
        float blue = (color & 255) / 255.0F;
        float alpha = ((color >> 24) & 255) / 255.0F;
        return new SColor(red, green, blue, alpha);
    }

    public static SColor of(float r, float g, float b, float a) {
        return new SColor(r, g, b, a);
    }

    public int asInt() {
        // Channels are truncated, not rounded (0.5 gives 127), and the mask wraps out-of-range
        // values within their own byte.
        int alpha = (int) (getAlpha() * 255f) & 0xFF;
        int red = (int) (getRed() * 255f) & 0xFF;
        int green = (int) (getGreen() * 255f) & 0xFF;
        int blue = (int) (getBlue() * 255f) & 0xFF;

        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }
}
