/*
 * Draws the loading screen. The first render call composes one background texture from stacked
 * images and builds a progress bar and a tips label. Every render call then updates the bar and
 * draws the background, bar and label, in that order, inside a pushed GL matrix. The night flag
 * and the lower-cased server name are read once, when the object is constructed. Both pick the
 * texture paths used by init.
 */
package com.elmenix.mwmenu.load.render;

import com.elmenix.mwmenu.load.render.model.BakedImage;
import com.elmenix.mwmenu.load.render.model.RenderContext;
import com.elmenix.mwmenu.load.render.model.TextureMapping;

import mw.menu.servers.ServerAddressResolver;
import mw.menu.servers.Settings;

import org.lwjgl.opengl.GL11;

public class LoadingScreenRender {
    // night-theme flag from the "mainmenu" settings section
    private final boolean isNight = Settings.getBoolean("mainmenu", "isNight");
    /**
     * Lower-cased because it becomes a folder name and an image name inside the server texture
     * paths.
     */
    private final String serverName = ServerAddressResolver.getClientName().toLowerCase();
    private SImage background;
    private SProgressBar progressBar;
    private STipsLabel tipsLabel;
    /**
     * Guards init so the textures are loaded and baked only once, on the first render call rather
     * than in the constructor.
     */
    private boolean initialized = false;

    public void init() {

        // Each drawCenteredImageAtY call is chained onto the result of the previous one. The logo
        // lands at Y 70, the server image at Y 184 and the tip background at Y 416 on the server
        // background, and the final image becomes the background's texture.
        BakedImage backgroundImage = getServerTexture("background")
                .drawCenteredImageAtY(getServerTexture("project_logo"), 70)
                .drawCenteredImageAtY(getServerTexture(serverName), 184)
                .drawCenteredImageAtY(getTexture(isNight ? "tip_background_night" : "tip_background_day"), 416);

        background = SImage.builder()
                .id("mwmenu-image-background")
                .texture(new TextureMapping(backgroundImage.toResourceLocation()))
                .depth(0)
                .size(1920, 1080)
                .at(0, 0)
                .build();

        // The two images must be passed before size and at, because the builder's size and at push
        // their values into both images and would fail on null ones.
        progressBar = SProgressBar.builder()
                .progressBarBackground(SImage.builder()
                    .image(getTexture(isNight ? "progressbar_night" : "progressbar_day"))
                    //TODO: could be more simple, e.g "gui/main/progressbar" using still night/day suffixes   ^^^^
                    .build())
                .progressBar(SImage.builder()
                    .image(getTexture(isNight ? "progressbar_full_night" : "progressbar_full_day"))
                    .build())
                .size(549, 30)
                .at(686, 703)
                .build();

        tipsLabel = STipsLabel.builder()
                .isNight(isNight)
                .size(710, 145)
                .at(605, 467)
                .build();
    }

    private BakedImage getServerTexture(String name) {

        // For example, server "alpha" at night with name "logo" gives
        // "textures/gui/main/servers/alpha/night/logo.png".
        String textureLocation = "textures/gui/main/servers/" + serverName + "/" + (isNight ? "night/" : "day/") + name + ".png";

        return BakedImage.load(textureLocation);
    }

    private BakedImage getTexture(String name) {

        // Shared textures are not split by server or theme, so callers pick day or night through
        // the name suffix.
        String textureLocation = "textures/gui/main/" + name + ".png";

        return BakedImage.load(textureLocation);
    }

    public void render(String text, double percent, boolean refresh) {

        if (!initialized) {
            init();
            initialized = true;
        }

        // Taken as a fraction of the bar's width: with width 549, a percent of 0.5 reveals (int)
        // 274.5 = 274 pixels.
        progressBar.setProgress(percent);

        GL11.glPushMatrix();

        // Fixed mouse position and zero partial ticks, since nothing on this screen reacts to
        // input.
        RenderContext context = RenderContext.builder().mouseX(0).mouseY(0).partialTicks(0.0F).build();

        // Drawn back to front, so the label and bar end up over the background.
        background.draw(context, false);
        progressBar.draw(context, false);
        tipsLabel.draw(context, false);

        GL11.glPopMatrix();
    }
}
