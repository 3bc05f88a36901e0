/* Stand-in for Minecraft 1.7.10 (not Mojang's code): only what the mod calls and the host start needs. */
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

public interface IResourcePack {
    InputStream func_110590_a(ResourceLocation location) throws IOException;

    boolean func_110589_b(ResourceLocation location);
}
