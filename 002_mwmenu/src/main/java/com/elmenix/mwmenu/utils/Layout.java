/*
 * Maps a 1920 by 1080 reference design onto any window by fitting the largest 16:9 area and
 * centring it. init fixes that area and its offsets. calc scales a size, while calcPos scales a
 * point and adds the offsets. The draw methods feed these values into one textured quad per call.
 */
package com.elmenix.mwmenu.utils;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public class Layout {
    private static final double MAIN_SCREEN_WIDTH = 1920;
    private static final double MAIN_SCREEN_HEIGHT = 1080;
    private Minecraft mc;
    public double currentWidth = 0;
    public double currentHeight = 0;
    public double xOffset = 0;
    public double yOffset = 0;

    public void init(Minecraft mc, int screenWidth, int screenHeight) {
        this.mc = mc;
        // A window taller than 16:9 gets bars top and bottom. For 1280 by 1024, 1966080 > 1382400,
        // so the area is 1280 by 720 with yOffset 152. A 2560 by 1080 window takes the other
        // branch, giving 1920 by 1080 with xOffset 320.
        if (MAIN_SCREEN_WIDTH * screenHeight > screenWidth * MAIN_SCREEN_HEIGHT) {
            currentHeight = screenWidth * MAIN_SCREEN_HEIGHT / MAIN_SCREEN_WIDTH;
            currentWidth = screenWidth;
        } else {
            currentHeight = screenHeight;
            currentWidth = MAIN_SCREEN_WIDTH * screenHeight / MAIN_SCREEN_HEIGHT;
        }
        xOffset = (screenWidth - currentWidth) / 2;
        yOffset = (screenHeight - currentHeight) / 2;
    }

    /**
     * Both scales are the same factor, up to rounding, since init keeps 16:9. Before the first
     * init the width is 0, so every result is 0.
     */
    public Calc calc(double pX, double pY) {
        double xScale = currentWidth / MAIN_SCREEN_WIDTH;
        double yScale = currentHeight / MAIN_SCREEN_HEIGHT;
        return new Calc(pX * xScale, pY * yScale);
    }

    /**
     * Example: on a 1280 by 1024 window, (960, 540) maps to (640, 360 + 152 = 512), the window
     * centre.
     */
    public Calc calcPos(double pX, double pY) {
        double xScale = currentWidth / MAIN_SCREEN_WIDTH;
        double yScale = currentHeight / MAIN_SCREEN_HEIGHT;
        return new Calc(pX * xScale + xOffset, pY * yScale + yOffset);
    }

    public void drawPositionedTexturedRect(GuiGraphics graphics, double pX, double pY, double pWidth, double pHeight, ResourceLocation texture) {
        Calc pos = this.calcPos(pX, pY);
        Calc size = this.calc(pWidth, pHeight);
        this.drawTexturedRect(graphics, pos.x, pos.y, size.x, size.y, texture);
    }

    public void drawTexturedRect(GuiGraphics graphics, double pX, double pY, double pWidth, double pHeight, ResourceLocation texture) {
        RenderSystem.setShaderTexture(0, texture);
        RenderSystem.setShader(GameRenderer::m_172817_);
        Matrix4f matrix4f = graphics.m_280168_().m_85850_().m_252922_();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        BufferBuilder buff = Tesselator.m_85913_().m_85915_();
        buff.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        // Corners go bottom-left, bottom-right, top-right, top-left, each with a 0/1 pair matching
        // its corner, so the whole texture stretches over the rectangle.
        buff.m_252986_(matrix4f, (float)pX, (float)(pY + pHeight), 0.0F).m_7421_(0, 1).m_5752_();
        buff.m_252986_(matrix4f, (float)(pX + pWidth), (float)(pY + pHeight), 0.0F).m_7421_(1, 1).m_5752_();
        buff.m_252986_(matrix4f, (float)(pX + pWidth), (float)pY, 0.0F).m_7421_(1, 0).m_5752_();
        buff.m_252986_(matrix4f, (float)pX, (float)pY, 0.0F).m_7421_(0, 0).m_5752_();
        BufferUploader.m_231202_(buff.m_231175_());
        RenderSystem.disableBlend();
    }
}
