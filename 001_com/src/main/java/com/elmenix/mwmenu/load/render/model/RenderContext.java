/*
 * Per-frame, immutable drawing context holding the mouse position and partial ticks, built through
 * the Lombok builder. The item renderer and the mc instance are defaulted. The texture helper
 * binds a TextureMapping, converts GUI coordinates through ScalerGui, and draws a blended quad
 * with GL11. The scissor helpers clip drawing to a GUI rectangle converted into window pixels.
 */
package com.elmenix.mwmenu.load.render.model;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.entity.RenderItem;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

@Getter
@Builder
@ToString
@EqualsAndHashCode
public final class RenderContext extends Gui {
    private final int mouseX;
    private final int mouseY;
    private final float partialTicks;
    @Builder.Default
    private final RenderItem itemRender = new RenderItem();
    @Builder.Default
    private final Minecraft mc = Minecraft.func_71410_x();

    /*
    Рисует текущую привязанную текстуру прямоугольником напрямую через GL11.
     */

    public void drawTexture(int x, int y, int depth, int width, int height) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_LIGHTING);
        // These filters are set on the bound texture itself, so they persist for it after this
        // call.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2d(0, 1.0f);
        GL11.glVertex3d(x, y + height, 0);
        GL11.glTexCoord2d(1.0f, 1.0f);
        GL11.glVertex3d(x + width, y + height, 0);
        GL11.glTexCoord2d(1.0f, 0.0f);
        GL11.glVertex3d(x + width, y, 0);
        GL11.glTexCoord2d(0, 0);
        GL11.glVertex3d(x, y, 0);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * Note the argument order differs from the overload above: depth comes last here but third
     * there.
     */
    public void drawTexture(TextureMapping texture, int x, int y, int width, int height, int depth) {
        // The texture is bound first so that the quad drawn by the overload below samples it.
        this.mc.func_110434_K().func_110577_a(texture.getLocation());
        x = ScalerGui.scaleWidth(x);
        y = ScalerGui.scaleHeight(y);
        width = ScalerGui.scaleWidth(width);
        height = ScalerGui.scaleHeight(height);

        this.drawTexture(x, y, depth, width, height);
    }

    public void enableScissor(int x, int y, int width, int height) {
        GL11.glEnable(GL11.GL_SCISSOR_TEST);

        x = ScalerGui.scaleWidthWithFactor(x);
        // GL scissor coordinates start at the bottom-left, so y is flipped. On a 1080-pixel
        // display, a scaled bottom edge of 300 gives y=780.
        y = Display.getHeight() - ScalerGui.scaleHeightWithFactor(y + height);
        width = ScalerGui.scaleWidthWithFactor(width);
        height = ScalerGui.scaleHeightWithFactor(height);

        GL11.glScissor(x, y, width, height);
    }

    public void disableScissor() {
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
    }

}
