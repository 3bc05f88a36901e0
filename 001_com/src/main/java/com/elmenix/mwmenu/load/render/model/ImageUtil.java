package com.elmenix.mwmenu.load.render.model;

import com.elmenix.mwmenu.load.ProgressDisplayer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;

import lombok.SneakyThrows;

import net.minecraft.util.ResourceLocation;

public class ImageUtil {

    /**
     * Next suffix for runtime textures. Each registration takes one, giving runtime_image_0.png,
     * runtime_image_1.png and so on.
     */
    private static int currentId = 0;

    /**
     * Метод для загрузки текстур, находящихся в папке ресурсов мода.
     *
     * @param texturePath путь к текстуре в папке ресурсов.
     * @return загруженную текстуру в виде BufferedImage.
     */
    @SneakyThrows
    public static BufferedImage loadBufferedImage(String texturePath) {
        // The path is resolved under /assets/mw-main-menu/. A missing resource reaches
        // ImageIO.read as null, and an IOException is rethrown unchecked by @SneakyThrows.
        try (InputStream stream = ResourceUtil.getResourceAsStream("/assets/mw-main-menu/" + texturePath)) {
            return ImageIO.read(stream);
        }
    }

    /**
     * Метод для масштабирования изображения.
     *
     * @param image     исходное изображение.
     * @param newWidth  желаемая ширина.
     * @param newHeight желаемая высота.
     * @return масштабированное изображение.
     */
    public static BufferedImage scaleBufferedImage(BufferedImage image, int newWidth, int newHeight) {
        // Keeps the source pixel type. A source of TYPE_CUSTOM is rejected by the BufferedImage
        // constructor.
        BufferedImage resized = new BufferedImage(newWidth, newHeight, image.getType());
        Graphics2D g = resized.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, newWidth, newHeight, 0, 0, image.getWidth(), image.getHeight(), null);
        g.dispose();
        return resized;
    }

    /**
     * Метод для центрирования и рисования одного изображения на другом.
     *
     * @param image        основное изображение.
     * @param anotherImage изображение, которое будет нарисовано на основном.
     */
    public static void drawCenteredImage(BufferedImage image, BufferedImage anotherImage) {
        // Integer division: a 31-pixel overlay on a 100-pixel image starts at x 34. A larger
        // overlay gets a negative offset and is clipped on both sides.
        int centerX = (image.getWidth() - anotherImage.getWidth()) / 2;
        int centerY = (image.getHeight() - anotherImage.getHeight()) / 2;

        drawImageAt(image, anotherImage, centerX, centerY);
    }

    /**
     * Метод для центрирования и рисования одного изображения на другом.
     *
     * @param image        основное изображение.
     * @param anotherImage изображение, которое будет нарисовано на основном.
     * @param y            координата Y, на которой будет нарисовано изображение.
     */
    public static void drawCenteredImageAtY(BufferedImage image, BufferedImage anotherImage, int y) {
        int centerX = (image.getWidth() - anotherImage.getWidth()) / 2;

        drawImageAt(image, anotherImage, centerX, y);
    }


    /**
     * Метод для рисования одного изображения на другом с указанными координатами X и Y.
     *
     * @param image        основное изображение.
     * @param anotherImage изображение, которое будет нарисовано на основном.
     * @param x            координата X, на которой будет нарисовано изображение.
     * @param y            координата Y, на которой будет нарисовано изображение.
     */
    public static void drawImageAt(BufferedImage image, BufferedImage anotherImage, int x, int y) {
        // Paints onto the passed image itself, so the caller's image changes.
        Graphics imageGraphics = image.getGraphics();
        imageGraphics.drawImage(anotherImage, x, y, null);
        imageGraphics.dispose();
    }


    public static ResourceLocation transformToMinecraft(BufferedImage image) {
        ResourceLocation resourceLocation = new ResourceLocation("mw-main-menu", "textures/runtime_image_" + (currentId++) + ".png");

        ProgressDisplayer.getDisplayer().getMcDisp().getMyPack().addResource(resourceLocation, image);
        return resourceLocation;
    }

    public static BakedImage createTextImage(String text, Font font, Color color, int width, int height) {
        // ARGB with no fill, so everything outside the glyphs stays transparent.
        BufferedImage textImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D gt = (Graphics2D) textImage.getGraphics();
        gt.setFont(font);
        gt.setColor(color);
        gt.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        gt.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
        gt.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        gt.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        gt.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        gt.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        FontMetrics fm = gt.getFontMetrics();
        // Splits on the two-character sequence backslash-n written in the text, not on a real
        // newline character.
        String[] lines = text.split("\\\\n");
        // drawString takes the baseline, so the first line sits one line height down. Lines past
        // the image height are clipped.
        int y = fm.getHeight();
        for (String line : lines) {
            // Each line is centred on its own: a 300-pixel line in a 710-pixel image starts at x
            // 205.
            int x = (width - fm.stringWidth(line)) / 2;
            gt.drawString(line, x, y);
            y += fm.getHeight();
        }
        gt.dispose();
        return new BakedImage(textImage);
    }

}
