package mw.menu.servers;

/**
 * Defines the menu settings before any menu reads them.
 */
public class MenuSetup {
    public static void init() {
        // Defaults to true, so a fresh game folder opens in the night theme.
        Settings.getBoolean("mainmenu", "isNight", true, "Тема");
    }
}
