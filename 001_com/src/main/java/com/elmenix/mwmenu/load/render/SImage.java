/*
 * A drawable element that paints one texture over its position and size, and keeps the BakedImage
 * the texture came from when it was set that way. Instances come only from the self-typed builder:
 * the abstract builder collects texture and image, and the concrete builder calls the protected
 * constructor. The constructor copies both values from the builder. Subclasses can extend the
 * builder and keep chained calls typed to their own builder.
 */
package com.elmenix.mwmenu.load.render;

import com.elmenix.mwmenu.load.render.model.BakedImage;
import com.elmenix.mwmenu.load.render.model.RenderContext;
import com.elmenix.mwmenu.load.render.model.SBasicElement;
import com.elmenix.mwmenu.load.render.model.TextureMapping;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class SImage extends SBasicElement {

    protected TextureMapping texture;

    /**
     * Kept for reference only; draw reads just the texture mapping.
     */
    protected BakedImage image;

    @Override
    public void draw(RenderContext context, boolean isHovered) {

        // Without a texture nothing is drawn; the position, size and depth come from the base
        // element.
        if (texture != null)
            context.drawTexture(texture, x, y, width, height, getDepth());
    }

    public void setTexture(String texture) { this.texture = new TextureMapping(texture); }

    public void setTexture(TextureMapping texture) { this.texture = texture; }

    /**
     * Copies the base element fields through super first, then this class's two fields.
     */
    protected SImage(SImageBuilder<?, ?> builder) {
        super(builder);
        this.texture = builder.texture;
        this.image = builder.image;
    }

    /**
     * Returns the concrete builder under a wildcard type, so callers only chain calls and build.
     */
    public static SImageBuilder<?, ?> builder() {
        return new SImageBuilderImpl();
    }

    @Override
    public boolean canEqual(Object other) {
        // Lets equals, which takes the superclass into account, reject objects that are not SImage
        // instances.
        return other instanceof SImage;
    }

    /**
     * Closes the generic chain: self returns this builder, and build passes it to the constructor.
     */
    static final class SImageBuilderImpl extends SImageBuilder<SImage, SImageBuilderImpl> {
        private SImageBuilderImpl() {
        }

        @Override
        protected SImageBuilderImpl self() {
            return this;
        }

        @Override
        public SImage build() {
            return new SImage(this);
        }
    }

    /**
     * B is the concrete builder type, so setters return a type that still exposes any subclass
     * methods.
     */
    public static abstract class SImageBuilder<C extends SImage, B extends SImageBuilder<C, B>> extends SBasicElementBuilder<C, B> {

        private TextureMapping texture;
        private BakedImage image;

        public B texture(final String path) {
            this.texture = new TextureMapping(path);

            return this.self();
        }

        public B texture(final TextureMapping texture) {
            this.texture = texture;

            return this.self();
        }

        /**
         * The image must be non-null, since it is dereferenced to derive the texture.
         */
        public B image(BakedImage image) {
            this.image = image;
            // Overwrites any earlier texture() call; a texture() call made after this one replaces
            // the texture but keeps the image.
            this.texture = new TextureMapping(image.toResourceLocation());

            return this.self();
        }

        @Override
        protected abstract B self();

        @Override
        public abstract C build();

        @Override
        public String toString() {
            return "SImage.SImageBuilder(super=" + super.toString() + ", texture=" + this.texture + ", image=" + this.image + ")";
        }
    }
}
