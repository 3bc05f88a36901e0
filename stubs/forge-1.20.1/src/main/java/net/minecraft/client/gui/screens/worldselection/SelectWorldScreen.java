/* Stand-in for Minecraft 1.20.1 (not Mojang's code): only what the mod calls and the host start needs. */
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** A plain screen that Escape leaves. */
public class SelectWorldScreen extends Screen {
    public SelectWorldScreen(Screen lastScreen) {
        super(Component.m_237119_());
    }
}
