/*
 * Abstract drawable element with a position, size, depth and id in design units; each subclass
 * supplies its own draw. The chainable pos, offset and size change the element in place and return
 * it. The builder's at and size set the same fields during construction.
 */
package com.elmenix.mwmenu.load.render.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

/**
 * A drawable element placed in 1920x1080 design units.
 */
@Getter
@Setter
@ToString
@SuperBuilder
@EqualsAndHashCode
public abstract class SBasicElement {
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    protected int depth;
    protected String id;

    public abstract void draw(RenderContext context, boolean isHovered);

    public SBasicElement pos(int x, int y) {
        this.x = x;
        this.y = y;

        return this;
    }

    /**
     * Adds to the current position instead of replacing it, so calls add up: at (10,20), two calls
     * of offset(5,-5) leave (20,10).
     */
    public SBasicElement offset(int x, int y) {
        this.x += x;
        this.y += y;

        return this;
    }

    public SBasicElement size(int width, int height) {
        this.width = width;
        this.height = height;

        return this;
    }

    /**
     * These type parameters match Lombok's SuperBuilder, so at and size join its builder and
     * return the subclass builder type B to keep chains going.
     */
    public static abstract class SBasicElementBuilder<C extends SBasicElement, B extends SBasicElementBuilder<C, B>> {
        public B at(int x, int y) {
            return this.x(x).y(y);
        }

        public B size(int width, int height) {
            return this.width(width).height(height);
        }
    }
}
