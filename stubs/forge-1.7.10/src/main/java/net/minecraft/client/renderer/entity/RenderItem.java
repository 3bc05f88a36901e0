/* Stand-in for Minecraft 1.7.10 (not Mojang's code): only what the mod calls and the host start needs. */
package net.minecraft.client.renderer.entity;

public class RenderItem {
}
