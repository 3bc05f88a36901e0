/* Stand-in for Minecraft 1.20.1 (not Mojang's code): only what the mod calls and the host start needs. */
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }
}
