/* Stand-in for Forge 1.7.10 (not Forge's code): only what the mod calls. */
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.client.gui.GuiScreen;

/** Posted before a screen is shown; listeners may replace gui. */
public class GuiOpenEvent extends Event {
    public GuiScreen gui;

    public GuiOpenEvent(GuiScreen gui) {
        this.gui = gui;
    }
}
