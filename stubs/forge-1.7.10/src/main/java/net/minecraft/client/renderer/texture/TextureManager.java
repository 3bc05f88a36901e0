/* Stand-in for Minecraft 1.7.10 (not Mojang's code): only what the mod calls and the host start needs. */
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.resources.IResourcePack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Loads each PNG once into a GL texture, from the first resource pack that has it or else from the
 * assets on the classpath. A missing one is reported and drawn as a magenta and black check.
 */
public class TextureManager {
    private final Map<ResourceLocation, Integer> textures = new HashMap<ResourceLocation, Integer>();
    private final List<IResourcePack> resourcePacks;

    /**
     * Takes the resource packs directly, where the Minecraft 1.7.10 class is built on a resource
     * manager; open checks this list in order before falling back to the classpath assets.
     */
    public TextureManager(List<IResourcePack> resourcePacks) {
        this.resourcePacks = resourcePacks;
    }

    public void func_110577_a(ResourceLocation location) {
        Integer id = textures.get(location);
        if (id == null) {
            id = upload(read(location));
            textures.put(location, id);
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
    }

    private BufferedImage read(ResourceLocation location) {
        try (InputStream in = open(location)) {
            return ImageIO.read(in);
        } catch (IOException e) {
            System.err.println("Failed to load texture: " + location);
            // The fallback here is a 2 by 2 image uploaded anew for each failing location, unlike
            // Minecraft, whose shared missing texture is 16 by 16.
            BufferedImage missing = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
            missing.setRGB(0, 0, 2, 2, new int[]{0xFFF800F8, 0xFF000000, 0xFF000000, 0xFFF800F8}, 0, 2);
            return missing;
        }
    }

    private InputStream open(ResourceLocation location) throws IOException {
        for (IResourcePack pack : resourcePacks) {
            if (pack.func_110589_b(location)) {
                return pack.func_110590_a(location);
            }
        }
        InputStream in = TextureManager.class.getResourceAsStream("/assets/" + location.func_110624_b() + "/" + location.func_110623_a());
        if (in == null) {
            throw new FileNotFoundException(location.toString());
        }
        return in;
    }

    private static int upload(BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        ByteBuffer pixels = BufferUtils.createByteBuffer(width * height * 4);
        for (int argb : image.getRGB(0, 0, width, height, null, 0, width)) {
            pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
        }
        pixels.flip();
        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        return id;
    }
}
