/* Stand-in for Minecraft 1.20.1 (not Mojang's code): only what the mod calls and the host start needs. */
package net.minecraft.client.gui.screens;

import net.minecraft.client.Options;
import net.minecraft.network.chat.Component;

/** A plain screen that Escape leaves. */
public class OptionsScreen extends Screen {
    public OptionsScreen(Screen lastScreen, Options options) {
        super(Component.m_237119_());
    }
}
