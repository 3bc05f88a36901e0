/*
 * A progress bar made of two SImages: the background is drawn whole, and the filled image is drawn
 * under a scissor whose width is its width times the progress. Position, offset and size calls on
 * the bar forward to both children and return this without calling super. The builder's at and
 * size do set the bar's own fields and also push the values into both children. That is why the
 * children must be given before those calls. Progress is 0 unless the builder's progress was
 * called.
 */
package com.elmenix.mwmenu.load.render;

import com.elmenix.mwmenu.load.render.model.RenderContext;
import com.elmenix.mwmenu.load.render.model.SBasicElement;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class SProgressBar extends SBasicElement {

    protected SImage progressBarBackground;
    protected SImage progressBar;
    /**
     * Read as a fraction of the filled image's width, and never clamped: 0 shows nothing and 1
     * shows the whole bar.
     */
    protected double progress;

    @Override
    public void draw(RenderContext context, boolean isHovered) {
        // The background is drawn before the scissor is enabled, so it always appears in full.
        progressBarBackground.draw(context, isHovered);

        // clip the filled bar to the current progress fraction
        context.enableScissor(progressBar.getX(), progressBar.getY(), (int)(progressBar.getWidth() * progress), progressBar.getHeight());
        // With a width of 549 and a progress of 0.4, only (int) 219.6 = 219 pixels from the left
        // show.
        progressBar.draw(context, isHovered);
        // Disabled right after, so elements drawn later, such as the tips label, are not clipped.
        context.disableScissor();
    }

    @Override
    public SBasicElement pos(int x, int y) {
        progressBarBackground.pos(x, y);
        progressBar.pos(x, y);

        return this;
    }

    @Override
    public SBasicElement offset(int x, int y) {
        progressBarBackground.offset(x, y);
        progressBar.offset(x, y);

        return this;
    }

    @Override
    public SBasicElement size(int width, int height) {
        progressBarBackground.size(width, height);
        progressBar.size(width, height);

        return this;
    }

    /**
     * The builder's children are taken by reference, so the bar and its builder share the same
     * SImage objects.
     */
    protected SProgressBar(SProgressBarBuilder<?, ?> builder) {
        super(builder);

        this.progressBarBackground = builder.progressBarBackground;
        this.progressBar = builder.progressBar;

        // progressSet tells an explicit progress of 0 apart from no call at all; either way the
        // result here is 0 unless a value was set.
        if (builder.progressSet)
            this.progress = builder.progressValue;
        else
            this.progress = defaultProgress();
    }

    public static SProgressBarBuilder<?, ?> builder() {
        return new SProgressBarBuilderImpl();
    }

    private static double defaultProgress() {
        return 0.0;
    }

    @Override
    public boolean canEqual(Object other) {
        return other instanceof SProgressBar;
    }

    static final class SProgressBarBuilderImpl extends SProgressBarBuilder<SProgressBar, SProgressBarBuilderImpl> {
        private SProgressBarBuilderImpl() {
        }

        @Override
        protected SProgressBarBuilderImpl self() {
            return this;
        }

        @Override
        public SProgressBar build() {
            return new SProgressBar(this);
        }
    }

    public static abstract class SProgressBarBuilder<C extends SProgressBar, B extends SProgressBarBuilder<C, B>> extends SBasicElementBuilder<C, B> {

        private SImage progressBarBackground;
        private SImage progressBar;

        private boolean progressSet;
        private double progressValue;

        /**
         * The children must already be set on the builder, or this throws a NullPointerException
         * when it moves them.
         */
        @Override
        public B at(int x, int y) {
            this.x(x);
            this.y(y);

            this.progressBarBackground.pos(x, y);
            this.progressBar.pos(x, y);

            return this.self();
        }

        /**
         * Gives both children the same size as the bar, so the scissor width tracks the filled
         * image exactly.
         */
        @Override
        public B size(int width, int height) {
            this.width(width);
            this.height(height);

            this.progressBarBackground.size(width, height);
            this.progressBar.size(width, height);

            return this.self();
        }

        public B progressBarBackground(SImage progressBarBackground) {
            this.progressBarBackground = progressBarBackground;

            return this.self();
        }

        public B progressBar(SImage progressBar) {
            this.progressBar = progressBar;

            return this.self();
        }

        /**
         * Stores the value and marks it as set, so the constructor uses it instead of the default.
         */
        public B progress(double progress) {
            this.progressValue = progress;
            this.progressSet = true;

            return this.self();
        }

        @Override
        protected abstract B self();

        @Override
        public abstract C build();

        @Override
        public String toString() {
            return "SProgressBar.SProgressBarBuilder(super=" + super.toString() + ", progressBarBackground=" + this.progressBarBackground + ", progressBar=" + this.progressBar + ", progress$value=" + this.progressValue + ")";
        }
    }
}
