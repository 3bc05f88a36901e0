/* Stand-in for Forge 1.7.10 (not Forge's code): only what the mod calls. */
package cpw.mods.fml.client;

import cpw.mods.fml.common.ModContainer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import net.minecraft.client.resources.IResourcePack;
import net.minecraft.util.ResourceLocation;

/** Serves the files of a mod's jar or folder. */
public class FMLFileResourcePack implements IResourcePack {
    private final ModContainer container;

    public FMLFileResourcePack(ModContainer container) {
        this.container = container;
    }

    @Override
    public InputStream func_110590_a(ResourceLocation location) throws IOException {
        return func_110591_a(name(location));
    }

    @Override
    public boolean func_110589_b(ResourceLocation location) {
        return func_110593_b(name(location));
    }

    protected InputStream func_110591_a(String resourceName) throws IOException {
        File source = container.getSource();
        // This stub reads folders as well as jars, while Forge serves folders through
        // FMLFolderResourcePack and uses this class for archives only.
        URL url = source.isDirectory() ? new File(source, resourceName).toURI().toURL() : new URL("jar:" + source.toURI() + "!/" + resourceName);
        return url.openStream();
    }

    public boolean func_110593_b(String resourceName) {
        try (InputStream in = func_110591_a(resourceName)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static String name(ResourceLocation location) {
        return "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
    }
}
