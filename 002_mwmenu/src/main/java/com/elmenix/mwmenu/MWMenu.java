/*
 * Registers the client config spec and puts this instance on the Forge event bus, so
 * onScreenOpening runs whenever a screen is about to open. A title screen is replaced by the mod's
 * main menu; every other screen passes through unchanged.
 */
package com.elmenix.mwmenu;

import com.elmenix.mwmenu.gui.MWMainMenu;
import com.elmenix.mwmenu.utils.Config;

import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Registers the client config and opens the main menu where the title screen would open.
 */
@Mod("mwmenu")
public class MWMenu {
    public MWMenu() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Config.CLIENT_CONFIG);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onScreenOpening(ScreenEvent.Opening event) {
        // instanceof is false for null, so closing a screen, where the new screen is null, is left
        // alone.
        if (event.getNewScreen() instanceof TitleScreen) {
            event.setNewScreen(new MWMainMenu());
        }
    }
}
