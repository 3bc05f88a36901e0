/*
 * Shows the loading screen again in the started client's window and checks what it draws. Before
 * each test, the displayer behind ProgressDisplayer runs init, which puts its resource pack back
 * among the client's packs. After each test, close removes that pack, so packs do not pile up
 * across tests. Pixel checks read window rows after displayProgress has swapped the frame. The
 * game folder is reset because one test moves it to a temporary folder.
 */
package com.elmenix.mwmenu.load;

import static com.elmenix.mwmenu.load.render.model.ScalerGui.scaleWidthWithFactor;
import static mw.menu.servers.TestClient.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mw.menu.servers.Settings;

import com.elmenix.mwmenu.load.render.STipsLabel;
import com.elmenix.mwmenu.load.render.model.BakedImage;
import com.elmenix.mwmenu.load.render.model.RenderContext;
import com.elmenix.mwmenu.load.render.model.TextureMapping;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import mw.menu.servers.TestClient;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The loading screen shown again in the started client's window, as the mod's lifecycle shows it.
 */
class LoadingScreenTest {
    @TempDir
    File gameDir;
    private Minecraft mc;
    private MinecraftDisplayer displayer;

    @BeforeEach
    void showAgain() throws Exception {
        mc = TestClient.start();
        // Reaches the displayer held inside the wrapper, so init can be repeated without
        // restarting the client.
        displayer = ProgressDisplayer.getDisplayer().getMcDisp();
        displayer.init();
    }

    @AfterEach
    void close() {
        ProgressDisplayer.close();
        mc.field_71412_D = TestClient.GAME_DIR;
    }

    @Test
    void progressShowsTheComposedBackgroundTheClippedBarAndATip() {
        boolean night = Settings.getBoolean("mainmenu", "isNight");
        // Draws the screen at two fractions and measures the bar each time.
        for (float fraction : new float[]{0.25F, 0.75F}) {
            ProgressDisplayer.displayProgress("Загрузка", fraction);

            // The same conversion is applied to the row as to the columns, so the design-to-pixel
            // factor is taken as equal on both axes.
            int[] bar = row(scaleWidthWithFactor(718));
            int full = 0;
            int empty = 0;
            // The bar spans design x 686 to 1235; pixels in 0x2ECC71 count as filled and pixels in
            // 0x444444 as empty.
            for (int x = scaleWidthWithFactor(686); x < scaleWidthWithFactor(686 + 549); x++) {
                full += bar[x] == 0x2ECC71 ? 1 : 0;
                empty += bar[x] == 0x444444 ? 1 : 0;
            }
            // At 0.25, about a quarter of the bar's pixels must be filled, within 0.02.
            assertEquals(fraction, full / (double) (full + empty), 0.02);
        }
        // The pixel at design (960,114) must take the colour of the stored theme.
        assertEquals(night ? 0xE74C3C : 0xC0392B, row(scaleWidthWithFactor(114))[scaleWidthWithFactor(960)]);
        // Design row 232 is the middle of the server-name image, the same colour the main-menu
        // test finds.
        assertEquals(0xE0A030, row(scaleWidthWithFactor(232))[scaleWidthWithFactor(960)]);
        Set<Integer> tipColours = new HashSet<Integer>();
        // Samples every second design row from 470 to 518 across the tip area, x 605 to 1315.
        for (int y = 470; y < 520; y += 2) {
            int[] line = row(scaleWidthWithFactor(y));
            for (int x = scaleWidthWithFactor(605); x < scaleWidthWithFactor(1315); x++) {
                tipColours.add(line[x]);
            }
        }
        // A backdrop alone gives at most two colours, so more than two means text is drawn over
        // it.
        assertTrue(tipColours.size() > 2, "the tip's letters show over its backdrop");
    }

    @Test
    void tipChangesOnlyAfterItsInterval() {
        // Placed where the loading screen draws its tip, with the night texture set.
        STipsLabel label = STipsLabel.builder().isNight(true).size(710, 145).at(605, 467).build();
        RenderContext context = RenderContext.builder().build();
        label.draw(context, false);
        TextureMapping first = label.getCurrentTipTexture();
        long checked = label.getLastCheckTime();

        // A second draw straight after the first must keep the same texture object and leave the
        // check time alone, because the interval has not passed.
        label.draw(context, false);
        assertSame(first, label.getCurrentTipTexture());
        assertEquals(checked, label.getLastCheckTime());

        // Moves the last check one millisecond past the interval, so the next draw must run the
        // check; only the advanced check time is asserted.
        long stale = System.currentTimeMillis() - label.getTIP_CHANGE_TIME() - 1;
        label.setLastCheckTime(stale);
        label.draw(context, false);
        assertTrue(label.getLastCheckTime() > stale);
    }

    @Test
    void tipsAreDrawnFromTheSettingsList() throws Exception {
        // An empty temporary game folder with a config holding a single tip entry. Settings reads
        // the file on each call, so the label sees it at once.
        mc.field_71412_D = gameDir;
        new File(gameDir, "config").mkdirs();
        Files.write(new File(gameDir, "config/mw-main-menu.cfg").toPath(), Arrays.asList("loadscreen.TIPS=Единственный совет"));

        STipsLabel label = STipsLabel.builder().size(710, 145).build();
        // The one-line value splits into one entry, so exactly one tip texture is built.
        label.getRandomTip();
        assertEquals(1, label.getTIPS_TEXTURES().length);
    }

    @Test
    void packServesTheRuntimeImagesAndTheModsOwnFiles() throws Exception {
        // A 3x2 image baked at run time must get a numbered path under textures/runtime_image_.
        ResourceLocation image = new BakedImage(new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB)).toResourceLocation();

        assertTrue(image.func_110623_a().matches("textures/runtime_image_\\d+\\.png"));
        // The injected pack must report the runtime image as present and serve its PNG, which
        // reads back 3 pixels wide.
        assertTrue(displayer.getMyPack().func_110589_b(image));
        assertEquals(3, ImageIO.read(displayer.getMyPack().func_110590_a(image)).getWidth());
        // The same pack also serves the mod's own files and reports a missing one as absent.
        assertTrue(displayer.getMyPack().func_110589_b(new ResourceLocation("mw-main-menu", "textures/gui/main/progressbar_day.png")));
        assertFalse(displayer.getMyPack().func_110589_b(new ResourceLocation("mw-main-menu", "textures/missing.png")));
    }
}
