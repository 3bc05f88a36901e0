/* Stand-in for Minecraft 1.20.1 (not Mojang's code): only what the mod calls and the host start needs. */
package net.minecraft.network.chat;

public interface Component {
    static Component m_237119_() {
        return new Component() {
        };
    }
}
