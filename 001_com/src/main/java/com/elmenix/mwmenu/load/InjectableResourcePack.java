/*
 * Serves images held in memory ahead of the files of the parent mod pack. Images go into one map,
 * keyed either by a name built from a ResourceLocation or by a raw name. Both overloads share the
 * same keys, so a later add under the same name replaces the earlier image. The existence check
 * and the stream lookup both consult the map first and fall back to the parent when the name is
 * absent. The map is a plain HashMap with no locking.
 */
package com.elmenix.mwmenu.load;

import cpw.mods.fml.client.FMLFileResourcePack;
import cpw.mods.fml.common.ModContainer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class InjectableResourcePack extends FMLFileResourcePack
{
    /**
     * The map stores the reference, not a snapshot: each stream request encodes the image again,
     * so any edits to a stored BufferedImage show up on the next read.
     */
    private final Map<String, BufferedImage> contents = new HashMap<>();

    public InjectableResourcePack(ModContainer container)
    {
        super(container);
    }

    public static String locationToName(ResourceLocation resourceLocation) {
        // Uses the same key form the map expects; for example, parts "mwmenu" and "textures/a.png"
        // give "assets/mwmenu/textures/a.png".
        return String.format("%s/%s/%s", "assets", resourceLocation.func_110624_b(), resourceLocation.func_110623_a());
    }

    @Override
    protected InputStream func_110591_a(String resourceName) throws IOException {
        if (contents.containsKey(resourceName))
        {
            // TODO: Support resource packs using different extensions?
            final ByteArrayOutputStream os = new ByteArrayOutputStream();
            // The image is always written as PNG bytes into memory, whatever extension the
            // requested name has, and any IOException from encoding passes to the caller.
            ImageIO.write(contents.get(resourceName), "png", os);
            return new ByteArrayInputStream(os.toByteArray());
        }
        // Names never added here are opened by the parent pack as before.
        return super.func_110591_a(resourceName);
    }

    @Override
    public boolean func_110593_b(String resourceName) {

        // Injected names first, then the files the parent pack can open.
        return contents.containsKey(resourceName) || super.func_110593_b(resourceName);
    }

    public void addResource(ResourceLocation resourceLocation, BufferedImage bufferedImage) {
        contents.put(locationToName(resourceLocation), bufferedImage);
    }

    public void addResource(String resourceName, BufferedImage image) {
        contents.put(resourceName, image);
    }
}
