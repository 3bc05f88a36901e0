package mw.menu.servers;

import com.elmenix.mwmenu.load.LoadingScreenLoadPlugin;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.file.Paths;

import mwmenu.standin.StandInServers;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.Main;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Starts the stand-in servers, then the client with the mod as the host start does, once for all
 * tests. The game folder is HiTech, listed with the game server on 127.0.0.1:25566.
 */
public class TestClient {
    public static final File GAME_DIR = new File("target/game/HiTech").getAbsoluteFile();
    private static Minecraft mc;

    public static synchronized Minecraft start() throws Exception {
        if (mc == null) {
            new File(GAME_DIR, "config/mw-main-menu.cfg").delete();
            StandInServers.startHttp("127.0.0.1:18080", Paths.get("../stubs/servers/servers.table"));
            StandInServers.startGameServer("127.0.0.1:25566");
            mc = Main.start(new String[]{"--gameDir", GAME_DIR.getPath(),
                    "--coreMod", LoadingScreenLoadPlugin.class.getName(), "--mod", MwMainMenuMod.class.getName()});
        }
        return mc;
    }

    /**
     * A left click at a point of the 1920x1080 design, routed to the screen as the host routes it.
     */
    public static void click(GuiScreen screen, double x, double y) throws Exception {
        ScaledPoint point = layout().scalePosition(x, y);
        Method mouseClicked = GuiScreen.class.getDeclaredMethod("func_73864_a", int.class, int.class, int.class);
        mouseClicked.setAccessible(true);
        mouseClicked.invoke(screen, (int) point.x, (int) point.y, 0);
    }

    public static ScaledRenderer layout() {
        ScaledRenderer layout = new ScaledRenderer();
        layout.updateScale(mc, mc.field_71462_r.field_146294_l, mc.field_71462_r.field_146295_m);
        return layout;
    }

    /**
     * The 0xRRGGBB colour of a window pixel, counted from the top left, in the frame last shown.
     */
    public static int pixel(int x, int y) {
        ByteBuffer rgb = BufferUtils.createByteBuffer(3);
        GL11.glReadBuffer(GL11.GL_FRONT);
        GL11.glReadPixels(x, mc.field_71440_d - 1 - y, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
        return (rgb.get(0) & 0xFF) << 16 | (rgb.get(1) & 0xFF) << 8 | rgb.get(2) & 0xFF;
    }
}
