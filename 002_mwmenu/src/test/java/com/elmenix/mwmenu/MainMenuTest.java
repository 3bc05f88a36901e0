/*
 * Starts the client with the mod on a game folder and checks the mod's main menu. Each check draws
 * a frame, reads window pixels back or sends a click straight to the open screen. Before each test
 * the title screen is reopened so the mod's menu replaces it, and the Layout is fitted to that
 * screen's GUI size. Points are given in layout coordinates, which calcPos turns into GUI units;
 * pixel reads then double them for the GUI scale of 2. All tests share one client and its config,
 * so the theme setting is read rather than assumed.
 */
package com.elmenix.mwmenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elmenix.mwmenu.gui.MWMainMenu;
import com.elmenix.mwmenu.utils.Calc;
import com.elmenix.mwmenu.utils.Config;
import com.elmenix.mwmenu.utils.Layout;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import mwmenu.standin.StandInServers;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

/**
 * The 1.20.1 client started with the mod on the game folder HiTech: 854x480 window, GUI scale 2,
 * the mouse at the window's corner, away from every button.
 */
class MainMenuTest {
    /**
     * The BROWSER_LOG variable must be set, since new File(null) throws NullPointerException and
     * the class then fails to initialise.
     */
    private static final File BROWSER_LOG = new File(System.getenv("BROWSER_LOG"));
    private static Minecraft mc;
    private final Layout layout = new Layout();

    @BeforeAll
    static void start() throws Exception {
        StandInServers.startHttp("127.0.0.1:18080", Paths.get("../stubs/servers/servers.table"));
        // Main.start takes the folder from args[1] and the mod class from args[3], so the flags
        // must keep this order.
        mc = Main.start(new String[]{"--gameDir", new File("target/game/HiTech").getAbsolutePath(), "--mod", MWMenu.class.getName()});
        // With the cursor at the origin, no button is hovered and frames show their resting
        // colours.
        GLFW.glfwSetCursorPos(GLFW.glfwGetCurrentContext(), 0, 0);
    }

    @BeforeEach
    void titleScreen() {
        // Passing null builds a fresh TitleScreen and posts the opening event, so the mod's menu
        // replaces it and any screen a previous test left is dropped.
        mc.m_91152_(null);
        // At 854x480 and scale 2 the screen is ceil(854/2) by ceil(480/2), that is 427x240 GUI
        // units.
        layout.init(mc, mc.f_91080_.f_96543_, mc.f_91080_.f_96544_);
    }

    @Test
    void titleScreenOpensTheMenuWithItsConfigRegistered() {
        assertInstanceOf(MWMainMenu.class, mc.f_91080_);
        assertTrue(Config.CLIENT_CONFIG.isLoaded());
    }

    @Test
    void menuDrawsTheButtonsInPlaceThePlayerOnTopAndTheNameCentred() {
        boolean night = Config.MAIN_MENU.isNight.get();
        mc.m_91383_(true);

        assertEquals(10, mc.f_91080_.m_6702_().size());
        // Each row is x, y, width and height in layout coordinates, then the day and night colour
        // at its centre; the first is sampled at (253 + 136.5, 704 + 34.5) = (389.5, 738.5).
        int[][] buttons = {{253, 704, 273, 69, 0x3A7BD5, 0x5B3FD5}, {300, 865, 37, 24, 0x4A76A8, 0x4A76A8},
                {377, 865, 36, 24, 0x5865F2, 0x5865F2}, {453, 865, 26, 24, 0x229ED9, 0x229ED9},
                {776, 660, 368, 40, 0x3A7BD5, 0x5B3FD5}, {776, 730, 284, 69, 0x3A7BD5, 0x5B3FD5},
                {1075, 730, 69, 69, 0x7F8C8D, 0x95A5A6}, {1394, 704, 273, 69, 0xF39C12, 0xD68910},
                {1401, 843, 259, 69, 0x8E44AD, 0x6C3483}, {1776, 60, 84, 43, 0xF1C40F, 0x34495E}};
        for (int[] button : buttons) {
            assertEquals(night ? button[5] : button[4], pixel(button[0] + button[2] / 2.0, button[1] + button[3] / 2.0));
        }
        // The player covers the top of the multiplayer button.
        assertEquals(night ? 0x1E8449 : 0x27AE60, pixel(960, 635));

        List<Integer> row = Arrays.stream(row((int) (layout.calcPos(0, 232).y * 2))).boxed().collect(Collectors.toList());
        int left = row.indexOf(0xE0A030);
        int right = row.lastIndexOf(0xE0A030);
        // The name must span 520 of 1920 layout units, scaled to the GUI width and doubled into
        // pixels. If currentWidth is 427, int division gives 520*427/1920 = 115, so 230 pixels,
        // give or take 2.
        assertEquals(520 * layout.currentWidth / 1920 * 2, right - left + 1, 2);
        assertEquals(row.size() / 2.0, (left + right + 1) / 2.0, 1.5);
    }

    @Test
    void linkButtonOpensItsPage() throws Exception {
        click(318, 877);

        // Polls every 100 ms for at most 50 tries, about five seconds; the assertion after the
        // loop reports a miss.
        for (int i = 0; i < 50 && !(BROWSER_LOG.exists() && Files.readAllLines(BROWSER_LOG.toPath()).contains("https://vk.com/exampleproject")); i++) {
            Thread.sleep(100);
        }
        assertTrue(Files.readAllLines(BROWSER_LOG.toPath()).contains("https://vk.com/exampleproject"));
    }

    @Test
    void multiplayerButtonConnectsToTheListedAddress() throws Exception {
        try (ServerSocket server = new ServerSocket(25566, 1, InetAddress.getByName("127.0.0.1"))) {
            server.setSoTimeout(5000);
            click(960, 660);
            try (Socket connection = server.accept()) {
                assertNotNull(connection);
            }
            // ConnectScreen opens only after its socket has connected; on failure the menu stays
            // open.
            assertInstanceOf(ConnectScreen.class, mc.f_91080_);
        }
    }

    @Test
    void themeButtonFlipsTheSettingAndTheTextures() {
        boolean night = Config.MAIN_MENU.isNight.get();
        click(1818, 81);
        assertEquals(!night, Config.MAIN_MENU.isNight.get());

        mc.m_91383_(true);
        // The setting is now the opposite of night, so the expected corner colour is picked by the
        // old value.
        assertEquals(night ? 0x9DB4C8 : 0x1B2233, pixel(4, 1076));
    }

    private void click(double x, double y) {
        Calc point = layout.calcPos(x, y);
        // Button 0 is the left click, the only one widgets accept; calling the screen directly
        // skips the GLFW callback and its cursor scaling.
        mc.f_91080_.m_6375_(point.x, point.y, 0);
    }

    private int pixel(double x, double y) {
        Calc point = layout.calcPos(x, y);
        return row((int) (point.y * 2))[(int) (point.x * 2)];
    }

    /** A row of window pixels, from the top, as 0xRRGGBB; Mesa keeps the back buffer across the swap. */
    private static int[] row(int y) {
        int[] size = new int[4];
        GL11.glGetIntegerv(GL11.GL_VIEWPORT, size);
        ByteBuffer rgb = BufferUtils.createByteBuffer(size[2] * 3);
        GL11.glReadBuffer(GL11.GL_BACK);
        // GL counts rows from the bottom, so the top-based y is flipped.
        GL11.glReadPixels(0, size[3] - 1 - y, size[2], 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
        int[] colours = new int[size[2]];
        for (int x = 0; x < colours.length; x++) {
            // Masking with 0xFF undoes Java's signed bytes before the channels are packed.
            colours[x] = (rgb.get() & 0xFF) << 16 | (rgb.get() & 0xFF) << 8 | rgb.get() & 0xFF;
        }
        return colours;
    }
}
