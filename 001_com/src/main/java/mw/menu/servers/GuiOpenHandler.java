/*
 * Swaps vanilla screens for the mod's own as they open, by rewriting the event's gui field: the
 * main menu and the multiplayer screen both become MWMainMenu, and the in-game pause menu becomes
 * MWIngameMenu.
 */
package mw.menu.servers;

import com.elmenix.mwmenu.gui.MWIngameMenu;
import com.elmenix.mwmenu.gui.MWMainMenu;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraftforge.client.event.GuiOpenEvent;

public class GuiOpenHandler {
    /**
     * Lowest priority makes this listener run after the others, so its replacement is the screen
     * left in the event.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onGuiOpen(GuiOpenEvent event) {
        if (event.gui instanceof GuiMainMenu || event.gui instanceof GuiMultiplayer) {
            event.gui = new MWMainMenu();
        }

        if (event.gui instanceof GuiIngameMenu) {
            event.gui = new MWIngameMenu();
        }
    }
}
