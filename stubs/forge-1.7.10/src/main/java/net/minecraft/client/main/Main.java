/* Stand-in for Minecraft 1.7.10 (not Mojang's code): only what the mod calls and the host start needs. */
package net.minecraft.client.main;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMainMenu;

/**
 * The host start: --gameDir DIR --coreMod PLUGIN_CLASS --mod MOD_CLASS. Creates the client on the
 * game folder, opens the window, loads the plugin and the mod, runs the mod's lifecycle, shows the
 * main menu and loops until the window is closed.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        start(args).func_99999_d();
    }

    public static Minecraft start(String[] args) throws Exception {
        Map<String, String> options = new HashMap<String, String>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            options.put(args[i], args[i + 1]);
        }
        File gameDir = new File(options.get("--gameDir")).getAbsoluteFile();
        gameDir.mkdirs();
        Minecraft mc = new Minecraft(gameDir, 854, 480);
        mc.func_71384_a();
        IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) Class.forName(options.get("--coreMod")).newInstance();
        plugin.injectData(Collections.<String, Object>singletonMap("mcLocation", gameDir));
        Loader.instance().loadMod(Class.forName(options.get("--mod")));
        mc.func_147108_a(new GuiMainMenu());
        return mc;
    }
}
