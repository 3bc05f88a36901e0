/* Stand-in for Forge 1.20.1 (not Forge's code): only what the mod calls and the host start needs. */
package net.minecraftforge.fml;

import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** The stand-in keeps config values in memory, so registering loads the spec at once. */
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        spec.acceptConfig();
    }
}
