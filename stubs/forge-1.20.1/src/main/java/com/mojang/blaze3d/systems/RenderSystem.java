/* Stand-in for Minecraft 1.20.1 (not Mojang's code): only what the mod calls and the host start needs. */
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

import org.lwjgl.opengl.GL11;

/** Render state that the next draw uses: shader texture and colour. */
public class RenderSystem {
    private static ResourceLocation shaderTexture;
    private static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};

    public static void setShaderTexture(int unit, ResourceLocation texture) {
        shaderTexture = texture;
    }

    public static ResourceLocation getShaderTexture(int unit) {
        return shaderTexture;
    }

    public static void setShader(Supplier<ShaderInstance> shader) {
        // fixed-function GL draws position and texture without a shader
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static float[] getShaderColor() {
        return shaderColor;
    }

    public static void enableBlend() {
        GL11.glEnable(GL11.GL_BLEND);
    }

    public static void disableBlend() {
        GL11.glDisable(GL11.GL_BLEND);
    }

    public static void defaultBlendFunc() {
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    }
}
