package mw.menu.servers;

import _1._1._1._2._1._2._6._3._1._5._7._1._5._6._7._1._23._5._1._2._4._2.Settings;

/**
 * Defines the menu settings before any menu reads them.
 */
public class MenuSetup {
    public static void init() {
        // Defaults to true, so a fresh game folder opens in the night theme.
        Settings.getBoolean("mainmenu", "isNight", true, "Тема");
    }
}
