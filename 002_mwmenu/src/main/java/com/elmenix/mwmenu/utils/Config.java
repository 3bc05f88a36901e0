/*
 * Defines the client config spec with one MainMenu section holding the isNight flag, which
 * defaults to true and is read and written by the menu.
 */
package com.elmenix.mwmenu.utils;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    public static final ForgeConfigSpec CLIENT_CONFIG;
    public static final MainMenu MAIN_MENU;
    private static ForgeConfigSpec.Builder CLIENT_BUILDER = new ForgeConfigSpec.Builder();

    static {
        // Must run before build, since constructing MainMenu adds its entry to the shared builder.
        MAIN_MENU = new MainMenu();
        CLIENT_CONFIG = CLIENT_BUILDER.build();
    }
    public static class MainMenu {
        public ForgeConfigSpec.BooleanValue isNight;
        public ForgeConfigSpec.ConfigValue<String> serverName;
        MainMenu() {
            CLIENT_BUILDER.push("MainMenu");
            isNight = CLIENT_BUILDER.comment("Тема").define("isNight", true);
            CLIENT_BUILDER.pop();
        }
    }
}
