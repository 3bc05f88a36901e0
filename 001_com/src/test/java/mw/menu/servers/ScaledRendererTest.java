/*
 * Checks how the 1920x1080 design is fitted into a screen of another shape while keeping 16:9,
 * with the leftover space split evenly on both sides.
 */
package mw.menu.servers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ScaledRendererTest {
    @Test
    void tallScreenFitsTheWidthAndCentresVertically() {
        ScaledRenderer layout = new ScaledRenderer();
        // 800x600 is taller than 16:9, so the width fits: the height is 1080*800/1920 = 450,
        // offsetY is (600-450)/2 = 75, the centre maps to (400, 75+225), and 540 design units high
        // become 225.
        layout.updateScale(null, 800, 600);

        assertEquals(800, layout.scaledWidth, 1e-9);
        assertEquals(450, layout.scaledHeight, 1e-9);
        assertEquals(0, layout.offsetX, 1e-9);
        assertEquals(75, layout.offsetY, 1e-9);
        assertEquals(400, layout.scalePosition(960, 540).x, 1e-9);
        assertEquals(300, layout.scalePosition(960, 540).y, 1e-9);
        assertEquals(225, layout.scaleSize(960, 540).y, 1e-9);
    }

    @Test
    void wideScreenFitsTheHeightAndCentresHorizontally() {
        ScaledRenderer layout = new ScaledRenderer();
        // 1000x400 is wider, so the height fits: the width is 400*1920/1080 ≈ 711.111 and offsetX
        // is (1000-711.111)/2 ≈ 144.444; a position gains the offset, but a size does not.
        layout.updateScale(null, 1000, 400);

        assertEquals(711.111, layout.scaledWidth, 1e-3);
        assertEquals(400, layout.scaledHeight, 1e-9);
        assertEquals(144.444, layout.offsetX, 1e-3);
        assertEquals(0, layout.offsetY, 1e-9);
        assertEquals(144.444, layout.scalePosition(0, 0).x, 1e-3);
        assertEquals(0, layout.scaleSize(0, 0).x, 1e-9);
    }
}
