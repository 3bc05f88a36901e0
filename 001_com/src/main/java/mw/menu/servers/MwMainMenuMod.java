/*
 * Forge entry point that moves the loading progress display through the loader's stages and sets
 * up the static state the menu reads. Pre-init runs menu setup, registers the screen-replacing
 * handler, and creates the texture cache and the map from server keys to shop pages. A second
 * pre-init handler checks which servers accept connections. Init and post-init only advance the
 * bar, and post-init then closes it. fetchExternalIp is a separate helper that returns one line
 * read over HTTP.
 */
package mw.menu.servers;

import com.elmenix.mwmenu.load.ProgressDisplayer;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

@Mod(modid = MwMainMenuMod.MOD_ID, version = MwMainMenuMod.MOD_VERSION)
public class MwMainMenuMod {
    public static final String MOD_ID = "mw-main-menu";
    public static final String MOD_VERSION = "1.0";
    /**
     * These static fields are assigned only in preInit, so code reading them has to run after
     * pre-init.
     */
    public static GuiOpenHandler guiHandler;
    public static HashMap<String, String> serverLinks;
    public static HashMap<String, ResourceLocation> textureCache;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        MenuSetup.init();
        ProgressDisplayer.displayProgress("Подготовка меню", 0.2F);
        guiHandler = new GuiOpenHandler();
        // Registering on the Forge event bus is what delivers GuiOpenEvent to onGuiOpen; without
        // it no screen is replaced.
        MinecraftForge.EVENT_BUS.register(guiHandler);
        textureCache = new HashMap<String, ResourceLocation>();

        // The double-brace form builds an anonymous HashMap subclass that is filled with these
        // entries when it is created.
        serverLinks = new HashMap<String, String>() {{
            put("hitech", "https://game-shop.example/shop/server-11");
            put("technomagic", "https://game-shop.example/shop/server-12");
            put("magicrpg", "https://game-shop.example/shop/server-13");
            put("skytech", "https://game-shop.example/shop/server-14");
            put("minigames", "https://game-shop.example/shop/");
        }};
    }

    @Mod.EventHandler
    public void checkServers(FMLPreInitializationEvent event) {
        // Both pre-init handlers report the same stage, whichever of them the loader calls first.
        ProgressDisplayer.displayProgress("Проверка серверов", 0.2F);
        // Blocks loading until every check finishes or a minute passes, and fills the list that
        // ServerPinger later picks from.
        ServerPinger.pingAllServers();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        ProgressDisplayer.displayProgress("Инициализация", 0.6F);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // The last stage of loading: the bar fills, then the loading screen gives way to the menu.
        ProgressDisplayer.displayProgress("Завершение загрузки", 1.0F);
        ProgressDisplayer.close();
    }

    /**
     * Returns the first response line, or null on any status other than 200 or on an IOException;
     * the endpoint can be overridden with the mwmenu.externalIp system property.
     */
    public static String fetchExternalIp() {
        String externalIP = null;

        try {
            URL url = new URL(System.getProperty("mwmenu.externalIp", "https://api.ipify.org/?format=tex"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");

            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                    externalIP = reader.readLine();
                }
            } else {
                System.err.println("Ошибка при получении IP. Код ответа: " + responseCode);
            }

            connection.disconnect();
        } catch (IOException ex) {
            System.err.println("Ошибка при выполнении HTTP-запроса: " + ex.getMessage());
        }

        return externalIP;
    }

}
