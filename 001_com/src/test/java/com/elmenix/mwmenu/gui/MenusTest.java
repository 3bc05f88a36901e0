/*
 * Checks the mod's menus in the single started client. Each test opens a vanilla main menu, which
 * the mod swaps for its own. Clicks are given in 1920x1080 design points and mapped to the screen
 * through TestClient.layout. Link clicks are checked by polling the log file named by the
 * BROWSER_LOG environment variable. After each test, any joined world is left and the game folder
 * is reset, because some tests move it.
 */
package com.elmenix.mwmenu.gui;

import static mw.menu.servers.TestClient.buttons;
import static mw.menu.servers.TestClient.click;
import static mw.menu.servers.TestClient.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mw.menu.servers.Settings;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import mw.menu.servers.ScaledPoint;
import mw.menu.servers.TestClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiMultiplayer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The menus in the client started with the mod, game folder HiTech: 854x480 window, GUI scale 2.
 */
class MenusTest {
    /**
     * The path comes from the BROWSER_LOG environment variable; if that is unset, new File(null)
     * throws NullPointerException and the class fails to load.
     */
    private static final File BROWSER_LOG = new File(System.getenv("BROWSER_LOG"));
    private Minecraft mc;

    @BeforeEach
    void mainMenu() throws Exception {
        mc = TestClient.start();
        mc.func_147108_a(new GuiMainMenu());
    }

    @AfterEach
    void leaveWorld() {
        // Only a test that joined a server leaves a world behind, so the world is torn down only
        // when one exists.
        if (mc.field_71441_e != null) {
            mc.field_71441_e.func_72882_A();
            mc.func_71403_a(null);
        }
        // Resets the folder after the link test switches it to Unlisted, since the settings and
        // the shop link depend on the folder.
        mc.field_71412_D = TestClient.GAME_DIR;
    }

    @Test
    void modReplacesTheVanillaScreens() {
        assertInstanceOf(MWMainMenu.class, mc.field_71462_r);
        // The vanilla server list also ends on the mod's main menu, not on a multiplayer screen.
        mc.func_147108_a(new GuiMultiplayer(mc.field_71462_r));
        assertInstanceOf(MWMainMenu.class, mc.field_71462_r);
        mc.func_147108_a(new GuiIngameMenu());
        assertInstanceOf(MWIngameMenu.class, mc.field_71462_r);
    }

    @Test
    void mainMenuPlacesTenButtonsAndCentresTheServerName() throws Exception {
        List<GuiButton> buttons = buttons(mc.field_71462_r);
        assertEquals(10, buttons.size());
        // The multiplayer button, fifth in the list with id 5, must sit at design point (776,621)
        // converted to screen units.
        ScaledPoint multiplayer = TestClient.layout().scalePosition(776, 621);
        assertEquals(5, buttons.get(4).field_146127_k);
        assertEquals((int) multiplayer.x, buttons.get(4).field_146128_h);
        assertEquals((int) multiplayer.y, buttons.get(4).field_146129_i);

        // Renders one frame so that its pixel rows can be read back.
        mc.func_71411_J();
        // The 520x96 name image at design y 184: its middle row, in window pixels.
        int row = (int) (TestClient.layout().scalePosition(0, 232).y * 2);
        List<Integer> pixels = Arrays.stream(row(row)).boxed().collect(Collectors.toList());
        int left = pixels.indexOf(0xE0A030);
        int right = pixels.lastIndexOf(0xE0A030);
        // At 854x480 and scale 2 the screen is 427x240, wider than 16:9, so the height fits:
        // scaledWidth is 240*1920/1080 = 426.67, and 520 design units become 520*426.67/1920*2 ≈
        // 231 window pixels, within 2.
        assertEquals(520 * TestClient.layout().scaledWidth / 1920 * 2, right - left + 1, 2);
        // The centre of the coloured run, with the far edge of its last pixel counted, must lie
        // within 1.5 pixels of 427, the window's middle.
        assertEquals(mc.field_71443_c / 2.0, (left + right + 1) / 2.0, 1.5);
    }

    @Test
    void linkButtonsOpenTheirPagesAndTheShopOfTheServer() throws Exception {
        // Design points (318,877) and (1530,738) hit the two link buttons; each must put its
        // address in the browser log.
        click(mc.field_71462_r, 318, 877);
        assertOpened("https://vk.com/exampleproject");
        click(mc.field_71462_r, 1530, 738);
        assertOpened("https://game-shop.example/shop/server-11");

        // The shop link depends on the game folder. The HiTech folder gets its server's page,
        // while a folder named Unlisted gets the general shop page.
        mc.field_71412_D = new File(TestClient.GAME_DIR.getParentFile(), "Unlisted");
        mc.func_147108_a(new GuiMainMenu());
        click(mc.field_71462_r, 1530, 738);
        assertOpened("https://project.example/shop");
    }

    @Test
    void multiplayerButtonJoinsTheListedServer() throws Exception {
        // Design point (960,660) is the multiplayer button; afterwards a world must exist and no
        // screen may be open.
        click(mc.field_71462_r, 960, 660);

        assertNotNull(mc.field_71441_e);
        assertNull(mc.field_71462_r);
    }

    @Test
    void themeButtonFlipsAndSavesTheTheme() throws Exception {
        boolean night = Settings.getBoolean("mainmenu", "isNight");
        // The theme button at (1818,81) must flip the stored value in the settings file.
        click(mc.field_71462_r, 1818, 81);
        assertEquals(!night, Settings.getBoolean("mainmenu", "isNight"));

        mc.func_147108_a(new GuiMainMenu());
        mc.func_71411_J();
        // After reopening and one frame, the pixel four in from the left and four up from the
        // bottom must show the colour of the theme now in force.
        assertEquals(night ? 0x9DB4C8 : 0x1B2233, row(mc.field_71440_d - 4)[4]);
    }

    @Test
    void pauseMenuReturnsToTheGameAndExitsToTheMainMenu() throws Exception {
        click(mc.field_71462_r, 960, 660);
        mc.func_147108_a(new GuiIngameMenu());
        // In the pause menu, (966,350) resumes play, leaving no screen open and the world in
        // place, while (966,650) leaves the world and returns to the mod's main menu.
        click(mc.field_71462_r, 966, 350);
        assertNull(mc.field_71462_r);
        assertNotNull(mc.field_71441_e);

        mc.func_147108_a(new GuiIngameMenu());
        click(mc.field_71462_r, 966, 650);
        assertNull(mc.field_71441_e);
        assertInstanceOf(MWMainMenu.class, mc.field_71462_r);
    }

    /**
     * Runtime.exec returns without waiting for the command, so the log may be written later; the
     * loop polls up to 50 times at 100 ms, about 5 seconds. The final check fails with the address
     * as its message, or throws if the log never appeared.
     */
    private static void assertOpened(String url) throws Exception {
        for (int i = 0; i < 50 && !(BROWSER_LOG.exists() && Files.readAllLines(BROWSER_LOG.toPath()).contains(url)); i++) {
            Thread.sleep(100);
        }
        assertTrue(Files.readAllLines(BROWSER_LOG.toPath()).contains(url), url);
    }
}
