/*
 * Builds a title screen of ten image buttons, layered textured boxes and a centred image named
 * after the client, all taken from main/servers/<name>/day or night. Setup updates the layout
 * scale, places the buttons, then calls setupServerList. Each frame rescales and paints the
 * background, the side boxes, the logo, the name, the centre box and the player image, then the
 * buttons. Clicks map ids to browser links, screen changes, a server connection or a theme toggle.
 * toggleTheme writes the night flag to Settings and flips the field, and getTexture reads that
 * field on every call, so the next frame uses the other texture set.
 */
package com.elmenix.mwmenu.gui;

import mw.menu.servers.MwMainMenuMod;
import mw.menu.servers.ScaledPoint;
import mw.menu.servers.Settings;
import mw.menu.servers.ScaledRenderer;
import mw.menu.servers.ServerAddressResolver;
import mw.menu.servers.Browser;

import cpw.mods.fml.client.FMLClientHandler;

import java.net.URI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class MWMainMenu extends GuiScreen {
    private static final Logger LOGGER = LogManager.getLogger();
    private final ScaledRenderer layout = new ScaledRenderer();
    /**
     * Set in the constructor and lower-cased, both to match folder names and to serve as the key
     * into serverLinks.
     */
    private final String serverName;
    /**
     * Not final: toggleTheme flips it, and the buttons pick up the new textures without being
     * rebuilt because they resolve them through getTexture at draw time.
     */
    private boolean isNight = Settings.getBoolean("mainmenu", "isNight");
    
    public MWMainMenu() {
        this.serverName = ServerAddressResolver.getClientName().toLowerCase();
    }
    
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        
        this.layout.updateScale(this.field_146297_k, this.field_146294_l, this.field_146295_m);
        
        // Ids 1 to 10 match the cases in func_146284_a; the three link buttons share y=865 and
        // height 24 and lie inside the box_links image, which spans x 260 to 519 and y 843 to 912.
        drawImageButton(1, 253, 704, 273, 69, "button_vote");
        drawImageButton(2, 300, 865, 37, 24, "link_vk");
        drawImageButton(3, 377, 865, 36, 24, "link_ds");
        drawImageButton(4, 453, 865, 26, 24, "link_tg");
        
        drawImageButton(5, 776, 621, 368, 79, "button_multi");
        drawImageButton(6, 776, 730, 284, 69, "button_single");
        drawImageButton(7, 1075, 730, 69, 69, "button_settings");
        
        drawImageButton(8, 1394, 704, 273, 69, "button_buy");
        drawImageButton(9, 1401, 843, 259, 69, "button_project");
        
        drawImageButton(10, 1776, 60, 84, 43, "theme_switch");
        
        // Runs on every setup, after the buttons are added.
        FMLClientHandler.instance().setupServerList();
    }
    
    @Override
    protected void func_146284_a(GuiButton button) {
        switch (button.field_146127_k) {
            case 1:
                Browser.open(URI.create("https://project.example/bonus"));
                break;
            case 2:
                Browser.open(URI.create("https://vk.com/exampleproject"));
                break;
            case 3:
                Browser.open(URI.create("https://discord.com/invite/example"));
                break;
            case 4:
                Browser.open(URI.create("https://t.me/exampleproject"));
                break;
            case 5:
                // An empty address makes case 5 do nothing; otherwise the client name, not
                // lower-cased, becomes the ServerData name and the address becomes its target.
                String ip = ServerAddressResolver.getFullServerAddress();
                if (ip.isEmpty()) {
                    break;
                }
                ServerData serverData = new ServerData(ServerAddressResolver.getClientName(), ip);
                FMLClientHandler.instance().connectToServer(this, serverData);
                break;
            case 6:
                this.field_146297_k.func_147108_a(new GuiSelectWorld(this));
                break;
            case 7:
                this.field_146297_k.func_147108_a(new GuiOptions(this, this.field_146297_k.field_71474_y));
                break;
            case 8:
                // Looks up the lower-cased client name in serverLinks and falls back to a fixed
                // shop address when the name has no entry.
                Browser.open(URI.create(MwMainMenuMod.serverLinks.getOrDefault(serverName, "https://project.example/shop")));
                break;
            case 9:
                Browser.open(URI.create("https://project.example"));
                break;
            case 10:
                toggleTheme();
                break;
        }
        // Runs after every case, including the early break for an empty address.
        super.func_146284_a(button);
    }
    
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.layout.updateScale(this.field_146297_k, this.field_146294_l, this.field_146295_m);
        
        // Only the background is stretched to the raw field_146294_l by field_146295_m size
        // instead of going through design coordinates.
        this.layout.drawTexturedRect(0.0D, 0.0D, this.field_146294_l, this.field_146295_m, getTexture("background"));
        
        // The side boxes span 173 to 606 and 1314 to 1747, so they mirror each other about x=960.
        this.layout.drawScaledTexture(173.0D, 344.0D, 433.0D, 469.0D, getTexture("box_left"));
        this.layout.drawScaledTexture(1314.0D, 344.0D, 433.0D, 469.0D, getTexture("box_right"));
        this.layout.drawScaledTexture(260.0D, 843.0D, 259.0D, 69.0D, getTexture("box_links"));
        
        this.layout.drawScaledTexture(870.0D, 70.0D, 182.0D, 89.0D, getTexture("project_logo"));
        
        // The name image is drawn before box_center and player, so those two cover it wherever
        // they overlap.
        drawServerName();
        
        this.layout.drawScaledTexture(726.0D, 368.0D, 468.0D, 471.0D, getTexture("box_center"));
        
        this.layout.drawScaledTexture(773.0D, 318.0D, 375.0D, 330.0D, getTexture("player"));
        
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
    
    /**
     * Same scheme as the in-game screen under main/servers/; e.g. name "box_left" at night for
     * client "alpha" gives key main/servers/alpha/night/box_left.png.
     */
    private ResourceLocation getTexture(String name) {
        String textureLocation = "main/servers/" +
                this.serverName + "/" +
                (this.isNight ? "night/" : "day/") +
                name + ".png";
        ResourceLocation texture = MwMainMenuMod.textureCache.get(textureLocation);
        if (texture == null) {
            texture = new ResourceLocation("mw-main-menu", "textures/gui/" + textureLocation);
            MwMainMenuMod.textureCache.put(textureLocation, texture);
        }
        return texture;
    }
    
    /**
     * Centres the client-named image horizontally at design y=184; the x given to scalePosition is
     * ignored, because only its y is read.
     */
    private void drawServerName() {
        ResourceLocation texture = getTexture(this.serverName);
        // The bind must come before the size queries below, which read the currently bound
        // texture.
        this.field_146297_k.func_110434_K().func_110577_a(texture);
        
        double cX = this.layout.scaledWidth / 2.0D + this.layout.offsetX;
        double cY = this.layout.scalePosition(0.0D, 184.0D).y;
        
        // Read the bound texture's size so the name can be centred horizontally
        int imageWidth = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH);
        int imageHeight = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_HEIGHT);
        
        ScaledPoint size = this.layout.scaleSize(imageWidth, imageHeight);
        // Turns the centre into the left edge, e.g. centre 480 with a scaled width of 120 gives
        // 420.
        cX -= size.x / 2.0D;
        
        this.layout.drawTexturedRect(cX, cY, size.x, size.y, texture);
    }
    
    /**
     * The scale must already be updated, as func_73866_w_ does before placing buttons.
     */
    private void drawImageButton(int id, int x, int y, int width, int height, String textureName) {
        ScaledPoint pos = this.layout.scalePosition(x, y);
        ScaledPoint size = this.layout.scaleSize(width, height);
        this.field_146292_n.add(new MainMenuButton(this, id, pos.x, pos.y, size.x, size.y, textureName));
    }
    
    /**
     * Writes the negated value and then flips the field, so the setting and the field end equal;
     * an MWIngameMenu created afterwards reads the new value in its constructor.
     */
    public void toggleTheme() {
        Settings.setBoolean("mainmenu", "isNight", !this.isNight);
        this.isNight = !this.isNight;
    }

    
    /**
     * Same drawing and hover rules as the in-game button, but it resolves images through
     * MWMainMenu's main/ paths, so it follows the theme toggle.
     */
    static class MainMenuButton
            extends GuiButton {
        private final MWMainMenu menu;
        private final String texture;
        private final double left;
        private final double top;
        private final double width;
        private final double height;
        
        public MainMenuButton(MWMainMenu menu, int id, double cX, double cY, double cW, double cH, String texture) {
            // Truncating casts can leave the superclass's integer bounds up to one unit off the
            // quad drawn from the doubles.
            super(id, (int) cX, (int) cY, (int) cW, (int) cH, "");
            this.menu = menu;
            this.left = cX;
            this.top = cY;
            this.width = cW;
            this.height = cH;
            this.texture = texture;
        }
        
        public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
            mc.func_110434_K().func_110577_a(this.menu.getTexture(this.texture));
            
            GL11.glPushMatrix();
            GL11.glEnable(GL11.GL_BLEND);
            
            // Half-open test: a pointer exactly on the right or bottom edge is treated as outside.
            boolean hovered = (mouseX >= this.left) && (mouseY >= this.top) && (mouseX < this.left + this.width) && (mouseY < this.top + this.height);
            if (hovered) {
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.5F);
            }
            
            Tessellator tessellator = Tessellator.field_78398_a;
            tessellator.func_78382_b();
            // Corners go bottom-left, bottom-right, top-right, top-left, with texture coordinates
            // 0 to 1, so the whole image fills the rectangle.
            tessellator.func_78374_a(this.left, this.top + this.height, 0.0D, 0.0D, 1.0D);
            tessellator.func_78374_a(this.left + this.width, this.top + this.height, 0.0D, 1.0D, 1.0D);
            tessellator.func_78374_a(this.left + this.width, this.top, 0.0D, 1.0D, 0.0D);
            tessellator.func_78374_a(this.left, this.top, 0.0D, 0.0D, 0.0D);
            tessellator.func_78381_a();
            
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glPopMatrix();
            
            // Restores opaque white so a hovered button's half alpha does not dim what is drawn
            // next.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
