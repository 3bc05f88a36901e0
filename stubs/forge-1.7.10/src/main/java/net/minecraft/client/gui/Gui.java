/* Stand-in for Minecraft 1.7.10 (not Mojang's code): only what the mod calls and the host start needs. */
package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

public class Gui {
    /** Fills the rectangle with a vertical gradient of two ARGB colours. */
    protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        color(startColor);
        GL11.glVertex2i(right, top);
        GL11.glVertex2i(left, top);
        color(endColor);
        GL11.glVertex2i(left, bottom);
        GL11.glVertex2i(right, bottom);
        GL11.glEnd();
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private static void color(int argb) {
        GL11.glColor4ub((byte) (argb >> 16), (byte) (argb >> 8), (byte) argb, (byte) (argb >>> 24));
    }
}
