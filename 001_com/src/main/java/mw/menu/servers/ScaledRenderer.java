/*
 * Maps coordinates laid out on a 1920x1080 reference canvas onto the real screen, keeping the 16:9
 * shape and centring it with offsets. updateScale must run before anything is drawn and again
 * whenever the screen size changes. It stores the Minecraft instance and works out the canvas size
 * and offsets that the scaling and drawing methods read.
 */
package mw.menu.servers;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class ScaledRenderer {
    private static final double REFERENCE_WIDTH = 1920;
    private static final double REFERENCE_HEIGHT = 1080;

    public double scaledWidth = 0;
    public double scaledHeight = 0;
    public double offsetX = 0;
    public double offsetY = 0;

    private Minecraft mc;

    public void updateScale(Minecraft mc, int width, int height) {
        this.mc = mc;

        // A cross-multiplied aspect test that avoids division: when it holds, the screen is taller
        // than 16:9 and its width limits the canvas. For 1280x1024, 1920*1024 > 1280*1080 gives a
        // 1280x720 canvas with offsetY (1024-720)/2 = 152.
        if (REFERENCE_WIDTH * height > width * REFERENCE_HEIGHT) {
            scaledHeight = width*REFERENCE_HEIGHT/REFERENCE_WIDTH;
            scaledWidth = width;
        } else {
            scaledHeight = height;
            scaledWidth = height*REFERENCE_WIDTH/REFERENCE_HEIGHT;
        }

        offsetX = (width - scaledWidth) / 2;
        offsetY = (height - scaledHeight) / 2;
    }

    public ScaledPoint scaleSize(double x, double y) {
        double xScale = scaledWidth / REFERENCE_WIDTH;
        double yScale = scaledHeight / REFERENCE_HEIGHT;

        return new ScaledPoint(x * xScale, y * yScale);
    }

    public ScaledPoint scalePosition(double x, double y) {
        double xScale = scaledWidth / REFERENCE_WIDTH;
        double yScale = scaledHeight / REFERENCE_HEIGHT;

        // Positions add the centring offsets and sizes do not, so a rectangle keeps its size
        // wherever it sits. On a 1280x1024 screen, (960,540) maps to (640,512).
        return new ScaledPoint(x * xScale + offsetX, y * yScale + offsetY);
    }

    // Методы для рисования
    public void drawScaledTexture(double x, double y, double width, double height, ResourceLocation texture) {
        ScaledPoint pos = scalePosition(x, y);
        ScaledPoint size = scaleSize(width, height);

        // The size is passed unchanged to drawTexturedRect, which stretches the whole texture
        // across the rectangle.
        drawTexturedRect(pos.x, pos.y, size.x, size.y, texture);
    }

    public void drawTexturedRect(double x, double y, double width, double height, ResourceLocation texture) {
        mc.func_110434_K().func_110577_a(texture);

        GL11.glPushMatrix();
        // Blending is switched on just for this quad and switched off again afterwards.
        GL11.glEnable(GL11.GL_BLEND);

        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x, y + height, 0, 0, 1);
        tessellator.func_78374_a(x + width, y + height, 0, 1, 1);
        tessellator.func_78374_a(x + width, y, 0, 1, 0);
        tessellator.func_78374_a(x, y, 0, 0, 0);
        tessellator.func_78381_a();

        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }
}
