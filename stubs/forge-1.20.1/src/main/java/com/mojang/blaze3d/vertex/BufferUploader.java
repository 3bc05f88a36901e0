/* Stand-in for Minecraft 1.20.1 (not Mojang's code): only what the mod calls and the host start needs. */
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class BufferUploader {
    /** Draws the quads with the shader texture and colour. */
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
        Minecraft.m_91087_().m_91097_().m_174784_(RenderSystem.getShaderTexture(0));
        float[] color = RenderSystem.getShaderColor();
        GL11.glColor4f(color[0], color[1], color[2], color[3]);
        GL11.glBegin(GL11.GL_QUADS);
        for (float[] vertex : buffer.vertices) {
            GL11.glTexCoord2f(vertex[3], vertex[4]);
            GL11.glVertex3f(vertex[0], vertex[1], vertex[2]);
        }
        GL11.glEnd();
    }
}
