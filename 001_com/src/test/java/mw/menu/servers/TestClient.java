package mw.menu.servers;

import com.elmenix.mwmenu.load.LoadingScreenLoadPlugin;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.file.Paths;
import java.util.List;

import mwmenu.standin.StandInServers;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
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

    @SuppressWarnings("unchecked")
    public static List<GuiButton> buttons(GuiScreen screen) throws Exception {
        Field buttonList = GuiScreen.class.getDeclaredField("field_146292_n");
        buttonList.setAccessible(true);
        return (List<GuiButton>) buttonList.get(screen);
    }

    public static ScaledRenderer layout() {
        ScaledRenderer layout = new ScaledRenderer();
        layout.updateScale(mc, mc.field_71462_r.field_146294_l, mc.field_71462_r.field_146295_m);
        return layout;
    }

    /**
     * The 0xRRGGBB colours of a row of window pixels, counted from the top, in the frame last shown
     * (Mesa's software GL keeps the back buffer across the swap).
     */
    public static int[] row(int y) {
        ByteBuffer rgb = BufferUtils.createByteBuffer(mc.field_71443_c * 3);
        GL11.glReadBuffer(GL11.GL_BACK);
        GL11.glReadPixels(0, mc.field_71440_d - 1 - y, mc.field_71443_c, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
        int[] colours = new int[mc.field_71443_c];
        for (int x = 0; x < colours.length; x++) {
            colours[x] = (rgb.get() & 0xFF) << 16 | (rgb.get() & 0xFF) << 8 | rgb.get() & 0xFF;
        }
        return colours;
    }
}
