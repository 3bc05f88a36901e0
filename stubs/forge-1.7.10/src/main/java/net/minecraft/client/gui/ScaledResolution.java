/* Stand-in for Minecraft 1.7.10 (not Mojang's code): only what the mod calls and the host start needs. */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** GUI scale: the largest whole factor that keeps at least 320x240 GUI units. */
public class ScaledResolution {
    private final int scaleFactor;
    private final double scaledWidth;
    private final double scaledHeight;

    public ScaledResolution(Minecraft mc, int width, int height) {
        int factor = 1;
        while (width / (factor + 1) >= 320 && height / (factor + 1) >= 240) {
            factor++;
        }
        this.scaleFactor = factor;
        this.scaledWidth = (double) width / factor;
        this.scaledHeight = (double) height / factor;
    }

    public int func_78326_a() {
        return (int) Math.ceil(scaledWidth);
    }

    public int func_78328_b() {
        return (int) Math.ceil(scaledHeight);
    }

    public double func_78327_c() {
        return scaledWidth;
    }

    public double func_78324_d() {
        return scaledHeight;
    }

    public int func_78325_e() {
        return scaleFactor;
    }
}
