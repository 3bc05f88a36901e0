/* Stand-in for Forge 1.20.1 (not Forge's code): only what the mod calls and the host start needs. */
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
