/* Stand-in for Forge 1.20.1 (not Forge's code): only what the mod calls and the host start needs. */
package net.minecraftforge.fml.config;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    /** Called when the config is registered: its values may be read from then on. */
    void acceptConfig();
}
