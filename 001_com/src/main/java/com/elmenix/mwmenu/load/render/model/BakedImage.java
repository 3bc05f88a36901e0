/*
 * Wraps one BufferedImage that is changed in place and returns this from each step, so calls
 * chain: load, optionally scale, draw other images onto it, then register it as a texture. The
 * drawing itself is done by ImageUtil.
 */
package com.elmenix.mwmenu.load.render.model;

import java.awt.image.BufferedImage;

import net.minecraft.util.ResourceLocation;

public class BakedImage {
    private BufferedImage image;

    public BakedImage(BufferedImage image) {
        this.image = image;
    }

    public static BakedImage load(String path) {
        return new BakedImage(ImageUtil.loadBufferedImage(path));
    }

    /**
     * The wrapped image is replaced by a new scaled copy, so a BufferedImage taken earlier from
     * getImage keeps the old pixels.
     */
    public BakedImage scale(int width, int height) {
        this.image = ImageUtil.scaleBufferedImage(this.image, width, height);
        return this;
    }

    /**
     * Paints onto this image in place. The offset is (own size minus other size) / 2, so a 40-wide
     * image on a 100-wide one lands at x=30.
     */
    public BakedImage drawCenteredImage(BakedImage anotherImage) {
        ImageUtil.drawCenteredImage(this.image, anotherImage.getImage());
        return this;
    }

    public BakedImage drawCenteredImage(BufferedImage anotherImage) {
        ImageUtil.drawCenteredImage(this.image, anotherImage);
        return this;
    }

    public BakedImage drawCenteredImageAtY(BufferedImage anotherImage, int y) {
        ImageUtil.drawCenteredImageAtY(this.image, anotherImage, y);
        return this;
    }

    public BakedImage drawCenteredImageAtY(BakedImage anotherImage, int y) {
        ImageUtil.drawCenteredImageAtY(this.image, anotherImage.getImage(), y);
        return this;
    }

    public BakedImage drawImageAt(BufferedImage anotherImage, int x, int y) {
        ImageUtil.drawImageAt(this.image, anotherImage, x, y);
        return this;
    }

    public BakedImage drawImageAt(BakedImage anotherImage, int x, int y) {
        ImageUtil.drawImageAt(this.image, anotherImage.getImage(), x, y);
        return this;
    }

    public ResourceLocation toResourceLocation() {
        return ImageUtil.transformToMinecraft(this.image);
    }


    /**
     * Each call registers the image again under a new runtime location from ImageUtil's counter.
     * Calling it twice gives two separate textures.
     */
    public TextureMapping toTextureMapping() {
        return new TextureMapping(ImageUtil.transformToMinecraft(this.image));
    }

    public BufferedImage getImage() {
        return image;
    }
}
