/* Stand-in for Minecraft 1.20.1 (not Mojang's code): only what the mod calls and the host start needs. */
package net.minecraft.client.main;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;

/**
 * The host start: --gameDir DIR --mod MOD_CLASS. Creates the client on the game folder, constructs
 * the mod, opens the title screen and loops until the window is closed.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        start(args).m_91374_();
    }

    public static Minecraft start(String[] args) throws Exception {
        File gameDir = new File(args[1]).getAbsoluteFile();
        gameDir.mkdirs();
        Minecraft minecraft = new Minecraft(gameDir);
        Class.forName(args[3]).getDeclaredConstructor().newInstance();
        minecraft.m_91152_(new TitleScreen());
        return minecraft;
    }
}
