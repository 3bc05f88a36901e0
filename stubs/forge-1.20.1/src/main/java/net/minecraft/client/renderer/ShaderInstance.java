/* Stand-in for Minecraft 1.20.1 (not Mojang's code): only what the mod calls and the host start needs. */
package net.minecraft.client.renderer;

/** The stand-in draws with fixed-function GL, so a shader is only a name. */
public class ShaderInstance {
    public final String name;

    public ShaderInstance(String name) {
        this.name = name;
    }
}
