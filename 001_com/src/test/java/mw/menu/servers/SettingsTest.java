/*
 * Checks Settings against its file. Each test points the game folder at a fresh temporary folder,
 * so config/mw-main-menu.cfg starts absent, and the folder is put back afterwards.
 */
package mw.menu.servers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsTest {
    @TempDir
    File gameDir;
    private Minecraft mc;
    private File ownGameDir;

    @BeforeEach
    void useOwnGameFolder() throws Exception {
        mc = TestClient.start();
        ownGameDir = mc.field_71412_D;
        mc.field_71412_D = gameDir;
    }

    @AfterEach
    void restoreGameFolder() {
        mc.field_71412_D = ownGameDir;
    }

    @Test
    void intIsWrittenOnFirstReadAndClampedToItsRange() throws Exception {
        // With no file, the first read returns the default 4000 and writes it to the file under
        // section.key.
        assertEquals(4000, Settings.getInt("loadscreen", "TIP_CHANGE_TIME", 4000, 500, 100000, "КД"));
        File file = new File(gameDir, "config/mw-main-menu.cfg");
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("loadscreen.TIP_CHANGE_TIME=4000"));

        // Settings reads the file on each call, so edits on disk apply at once: 5 is raised to the
        // minimum 500, and 999999 is lowered to the maximum 100000.
        Files.write(file.toPath(), Arrays.asList("loadscreen.TIP_CHANGE_TIME=5"));
        assertEquals(500, Settings.getInt("loadscreen", "TIP_CHANGE_TIME", 4000, 500, 100000, "КД"));
        Files.write(file.toPath(), Arrays.asList("loadscreen.TIP_CHANGE_TIME=999999"));
        assertEquals(100000, Settings.getInt("loadscreen", "TIP_CHANGE_TIME", 4000, 500, 100000, "КД"));
    }

    @Test
    void savedBooleanOutlivesTheDefaultAndAReload() {
        // With no key stored, parseBoolean(null) gives false.
        assertFalse(Settings.getBoolean("mainmenu", "isNight"));
        // MenuSetup.init writes the default true only while the key is absent, so after false is
        // saved a second init leaves it false.
        MenuSetup.init();
        assertTrue(Settings.getBoolean("mainmenu", "isNight"));

        Settings.setBoolean("mainmenu", "isNight", false);
        MenuSetup.init();
        assertFalse(Settings.getBoolean("mainmenu", "isNight"));
    }

    @Test
    void stringListKeepsItsEntries() {
        // The second tip holds a backslash followed by n, not a line break; Properties escapes it
        // on store, so both entries survive the newline join and split.
        String[] tips = {"Первый", "Второй с \\n переносом"};
        assertArrayEquals(tips, Settings.getStringList("loadscreen", "TIPS", tips, "Подсказки"));
        // Once the key is stored, a different default is ignored and the saved list comes back.
        assertArrayEquals(tips, Settings.getStringList("loadscreen", "TIPS", new String[]{"другой"}, "Подсказки"));
    }
}
