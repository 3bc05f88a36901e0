/*
 * Draws a menu designed at 1920 by 1080 and scales it into the window through the shared Layout.
 * m_7856_ adds MainMenuButton instances placed in reference pixels. m_88315_ draws the background,
 * boxes, logo and server name image, then the superclass draw, then the player image. Every
 * texture comes from getTexture, which picks the day or night folder by isNight; toggleTheme flips
 * that flag and writes it to Config, so the next frame switches theme.
 */
package com.elmenix.mwmenu.gui;

import com.elmenix.mwmenu.utils.Calc;
import com.elmenix.mwmenu.utils.Config;
import com.elmenix.mwmenu.utils.Layout;
import com.elmenix.mwmenu.utils.web.IPResolver;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;
import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11;

@OnlyIn(Dist.CLIENT)
public class MWMainMenu extends Screen {
    /**
     * Holds the scale and offsets from the latest init call. The buttons, drawServerName and the
     * render pass all read it, so init must run first.
     */
    private final Layout LAYOUT;
    private final String serverName;
    /**
     * Keyed by the full relative path, so day and night entries of one name stay apart; entries
     * are never cleared.
     */
    private final HashMap<String, ResourceLocation> cache = new HashMap<>();
    private boolean isNight = Config.MAIN_MENU.isNight.get();

    public MWMainMenu() {
        super(Component.m_237119_());
        this.serverName = IPResolver.getClientName().toLowerCase();
        LAYOUT = new Layout();
    }

    @Override
    public void m_7856_() {
        // Must precede the buttons: before any init the Layout width and height are 0, so every
        // scaled position and size would be 0.
        LAYOUT.init(this.f_96541_, this.f_96543_, this.f_96544_);
        // Arguments are reference pixels. drawImageButton scales them once here, so button bounds
        // reflect the window size at this call.
        drawImageButton(1, 253, 704, 273, 69, "button_vote", (button -> openURL("https://project.example/bonus")));
        drawImageButton(2, 300, 865, 37, 24, "link_vk", (button -> openURL("https://vk.com/exampleproject")));
        drawImageButton(3, 377, 865, 36, 24, "link_ds",(button -> openURL("https://discord.com/invite/EXAMPLE")));
        drawImageButton(4, 453, 865, 26, 24, "link_tg",(button -> openURL("https://t.me/exampleproject")));
        drawImageButton(5, 776, 621, 368, 79, "button_multi",(button -> {
            String ip = IPResolver.getConnectionAddress();
            ServerData serverData = new ServerData(IPResolver.getClientName(), ip, true);
            ConnectScreen.m_278792_(this, this.f_96541_, ServerAddress.m_171864_(serverData.f_105363_), serverData, false);
        }));
        drawImageButton(6, 776, 730, 284, 69, "button_single", (button -> this.f_96541_.m_91152_(new SelectWorldScreen(this))));

        drawImageButton(7, 1075, 730, 69, 69, "button_settings", (button -> this.f_96541_.m_91152_(new OptionsScreen(this, this.f_96541_.f_91066_))));
        drawImageButton(8, 1394, 704, 273, 69, "button_buy",(button -> openURL("https://project.example/shop")));
        drawImageButton(9, 1401, 843, 259, 69, "button_project",(button -> openURL("https://project.example")));
        drawImageButton(10, 1776, 60, 84, 43, "theme_switch", (button -> toggleTheme()));
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        LAYOUT.init(this.f_96541_, this.f_96543_, this.f_96544_);
        // Stretched over the whole screen rather than the letterboxed area, so it also fills the
        // bars beside that area.
        LAYOUT.drawTexturedRect(graphics, 0,0, this.f_96543_, this.f_96544_, getTexture("background"));

        LAYOUT.drawPositionedTexturedRect(graphics, 173, 344, 433, 469, getTexture("box_left"));
        LAYOUT.drawPositionedTexturedRect(graphics, 260, 843, 259, 69, getTexture("box_links"));
        LAYOUT.drawPositionedTexturedRect(graphics, 870, 70, 182, 89, getTexture("project_logo"));
        drawServerName(graphics);
        LAYOUT.drawPositionedTexturedRect(graphics, 726, 368, 468, 471, getTexture("box_center"));
        LAYOUT.drawPositionedTexturedRect(graphics, 1314, 344, 433, 469, getTexture("box_right"));

        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        // Drawn after the superclass call, so the player image comes last and overlaps everything
        // beneath it.
        LAYOUT.drawPositionedTexturedRect(graphics, 773, 318, 375, 330, getTexture("player"));
    }

    /**
     * Example: with isNight true, "box_left" gives the key night/box_left.png and the location
     * mwmenu:textures/gui/night/box_left.png. Later calls with the same name and theme reuse that
     * object.
     */
    private ResourceLocation getTexture(String textureName) {
        String textureLocation = isNight ? "night/"+textureName+".png" : "day/"+textureName+".png";
        ResourceLocation res = cache.get(textureLocation);
        if (res == null) {
            res = new ResourceLocation("mwmenu", "textures/gui/" + textureLocation);
            cache.put(textureLocation, res);
        }
        return res;
    }

    private void drawServerName(GuiGraphics graphics) {
        ResourceLocation res = getTexture("servers/"+ serverName);
        // Bound before the size query, because glGetTexLevelParameteri reports the texture bound
        // to GL_TEXTURE_2D.
        RenderSystem.setShaderTexture(0, res);
        this.f_96541_.m_91097_().m_174784_(res);
        // Horizontal centre of the letterboxed area; it is shifted left below by half the scaled
        // width.
        double cX = (LAYOUT.currentWidth / 2) + LAYOUT.xOffset;
        // Reference y 184 is scaled and shifted: on a 1280 by 1024 window the scale is 2/3 and
        // yOffset is 152, so cY is about 122.7 + 152 = 274.7.
        double cY = LAYOUT.calcPos(0, 184).y;
        // read the bound texture's real size to keep its aspect ratio
        int imageWidth = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH);
        int imageHeight = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_HEIGHT);
        // The native pixel size is treated as reference pixels. A 300 by 60 image at scale 2/3
        // becomes 200 by 40, and with currentWidth 1280 and xOffset 0 its left edge is 640 - 100 =
        // 540.
        Calc calc = LAYOUT.calc(imageWidth, imageHeight);
        cX -= (calc.x /2);
        LAYOUT.drawTexturedRect(graphics, cX, cY, calc.x, calc.y, res);
    }

    /**
     * Positions go through calcPos, which adds the letterbox offsets; sizes go through calc, which
     * only scales.
     */
    private void drawImageButton(int id, int x, int y, int w, int h, String texture, Button.OnPress onPress) {
        Calc pos = LAYOUT.calcPos(x, y);
        Calc size = LAYOUT.calc(w, h);
        this.m_142416_(new MainMenuButton(this, pos.x, pos.y, size.x, size.y, texture, onPress));
    }

    private void openURL(String websiteURL) {
        // The command is picked by a substring of os.name. Any other name runs nothing, and an
        // IOException from exec is only printed, so in either case the button has no effect.
        String os = System.getProperty("os.name").toLowerCase();
        try {
            if (os.contains("win")) {
                Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + websiteURL);
            } else if (os.contains("mac")) {
                Runtime.getRuntime().exec("open " + websiteURL);
            } else if (os.contains("nix") || os.contains("nux")) {
                Runtime.getRuntime().exec("xdg-open " + websiteURL);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Config gets the negation of the field before the field flips, so both end up holding the
     * same value.
     */
    public void toggleTheme() {
        Config.MAIN_MENU.isNight.set(!this.isNight);
        this.isNight = !this.isNight;
    }

    private static class MainMenuButton extends ImageButton {
        private final MWMainMenu menu;
        private final String texture;
        private final double cX;
        private final double cY;
        private final double cW;
        private final double cH;

        public MainMenuButton(MWMainMenu menu, double cX, double cY, double cW, double cH, String texture, OnPress onPress) {
            super((int) cX, (int) cY, (int) cW, (int) cH, 0, 0, 0, menu.getTexture(texture), (int) cW, (int) cH, onPress);
            this.menu = menu;
            this.cX = cX;
            this.cY = cY;
            this.cW = cW;
            this.cH = cH;
            this.texture = texture;
        }

        @Override
        public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
            // Looked up by name on each draw rather than reusing the constructor's texture, so a
            // theme switch changes button images at once.
            RenderSystem.setShaderTexture(0, menu.getTexture(texture));
            RenderSystem.enableBlend();
            // Half-open test on fractional bounds: with cX 533.3 and cW 245.3, mouseX 533 is
            // outside and 534 through 778 are inside, since 778 < 778.6.
            boolean hovered = mouseX >= cX && mouseY >= cY && mouseX < cX + cW && mouseY < cY + cH;
            // Half alpha marks hover. It is reset after the draw so later draws are not dimmed.
            if (hovered) RenderSystem.setShaderColor(1F, 1F, 1F, 0.5F);
            // Corners follow Layout.drawTexturedRect's order (bottom-left, bottom-right,
            // top-right, top-left), each with a 0/1 pair matching its corner, so the texture
            // covers the whole button.
            Matrix4f matrix4f = graphics.m_280168_().m_85850_().m_252922_();
            BufferBuilder buff = Tesselator.m_85913_().m_85915_();
            buff.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
            buff.m_252986_(matrix4f, (float)cX, (float)(cY + cH), 0.0F).m_7421_(0, 1).m_5752_();
            buff.m_252986_(matrix4f, (float)(cX + cW), (float)(cY + cH), 0.0F).m_7421_(1, 1).m_5752_();
            buff.m_252986_(matrix4f, (float)(cX + cW), (float)cY, 0.0F).m_7421_(1, 0).m_5752_();
            buff.m_252986_(matrix4f, (float)cX, (float)cY, 0.0F).m_7421_(0, 0).m_5752_();
            BufferUploader.m_231202_(buff.m_231175_());
            RenderSystem.disableBlend();
            RenderSystem.setShaderColor(1f, 1f, 1f, 1);
        }
    }
}
