/* Stand-in for Minecraft 1.20.1 (not Mojang's code): only what the mod calls and the host start needs. */
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.stb.STBImage;

/**
 * Loads each PNG of the classpath assets once into a GL texture. A missing one is reported and
 * drawn as a magenta and black check.
 */
public class TextureManager {
    private static final int[] MISSING = {0xFFF800F8, 0xFF000000, 0xFF000000, 0xFFF800F8};
    private final Map<ResourceLocation, Integer> textures = new HashMap<>();

    /** Binds the texture to GL_TEXTURE_2D, loading it first if needed. */
    public void m_174784_(ResourceLocation location) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textures.computeIfAbsent(location, TextureManager::load));
    }

    private static int load(ResourceLocation location) {
        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        try (InputStream in = TextureManager.class.getResourceAsStream("/assets/" + location.m_135827_() + "/" + location.m_135815_())) {
            if (in == null) {
                throw new IOException("not found");
            }
            byte[] png = in.readAllBytes();
            ByteBuffer file = BufferUtils.createByteBuffer(png.length).put(png).flip();
            int[] width = new int[1];
            int[] height = new int[1];
            ByteBuffer pixels = STBImage.stbi_load_from_memory(file, width, height, new int[1], 4);
            if (pixels == null) {
                throw new IOException(STBImage.stbi_failure_reason());
            }
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width[0], height[0], 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
            STBImage.stbi_image_free(pixels);
        } catch (IOException e) {
            System.err.println("Failed to load texture: " + location);
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, 2, 2, 0, GL12.GL_BGRA, GL11.GL_UNSIGNED_BYTE, MISSING);
        }
        return id;
    }
}
