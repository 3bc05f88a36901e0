/*
 * Builds and draws a four-button overlay whose textures are all chosen by the lower-cased client
 * name and the stored night flag. Setup updates the layout scale, then turns fixed design
 * coordinates into scaled button rectangles. Each frame updates the scale again, paints a backdrop
 * chosen by the night flag and whether a world is loaded, then draws a centred name image, a box
 * and a logo, and finally the buttons through the superclass. Clicks are dispatched by button id,
 * and texture lookups go through the mod-wide cache so each path maps to one stored
 * ResourceLocation.
 */
package com.elmenix.mwmenu.gui;

import mw.menu.servers.MwMainMenuMod;
import mw.menu.servers.ScaledPoint;
import mw.menu.servers.Settings;
import mw.menu.servers.ScaledRenderer;
import mw.menu.servers.ServerAddressResolver;
import mw.menu.servers.Browser;

import java.net.URI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class MWIngameMenu extends GuiScreen {
    /**
     * Shared by setup, drawing and button placement; its scale must be updated before any
     * scalePosition or scaleSize call, which is why both func_73866_w_ and func_73863_a begin with
     * updateScale.
     */
    private final ScaledRenderer layout = new ScaledRenderer();
    
    /**
     * Read once when the screen object is made, so a later change to the stored setting shows only
     * in a new instance of this screen.
     */
    private final boolean isNight = Settings.getBoolean("mainmenu", "isNight");
    /**
     * Lower-cased so it matches the folder and file names used in texture paths.
     */
    private final String serverName = ServerAddressResolver.getClientName().toLowerCase();
    
    /**
     * Builds the short path, returns the cached ResourceLocation for it, and creates and stores
     * one on first request; e.g. name "exit" by day for client "alpha" gives key
     * ingame/servers/alpha/day/exit.png, resolved under textures/gui/ in the mw-main-menu domain.
     */
    private ResourceLocation getTexture(String name) {
        String textureLocation = "ingame/servers/" +
                this.serverName + "/" + 
                (this.isNight ? "night/" : "day/") + 
                name + ".png";
        ResourceLocation texture = MwMainMenuMod.textureCache.get(textureLocation);
        // Keys carry the ingame/ prefix, so they never collide with the main/ keys that MWMainMenu
        // stores in the same cache.
        if (texture == null) {
            texture = new ResourceLocation("mw-main-menu", "textures/gui/" + textureLocation);
            MwMainMenuMod.textureCache.put(textureLocation, texture);
        }
        return texture;
    }
    
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        
        // Must run before drawImageButton, which converts design coordinates through this scale.
        this.layout.updateScale(this.field_146297_k, this.field_146294_l, this.field_146295_m);
        
        // All four buttons share x=782, width 368 and height 79 and step down by 100 design units,
        // leaving a 21-unit gap; ids 1 to 4 match the cases in func_146284_a.
        drawImageButton(1, 782, 310, 368, 79, "button_mp");
        drawImageButton(2, 782, 410, 368, 79, "settings");
        drawImageButton(3, 782, 510, 368, 79, "profile");
        drawImageButton(4, 782, 610, 368, 79, "exit");
    }
    
    @Override
    protected void func_146284_a(GuiButton button) {
        switch (button.field_146127_k) {
            case 1:
                this.field_146297_k.func_147108_a(null);
                this.field_146297_k.func_71381_h();
                break;
            case 2:
                // This screen is passed as the parent of GuiOptions, together with the client's
                // field_71474_y.
                this.field_146297_k.func_147108_a(new GuiOptions(this, this.field_146297_k.field_71474_y));
                break;
            case 3:
                Browser.open(URI.create("https://project.example/lk"));
                break;
            case 4:
                // Case 4 reads field_71441_e without a null check, then runs func_71403_a with
                // null, and only then shows a fresh MWMainMenu.
                this.field_146297_k.field_71441_e.func_72882_A();
                this.field_146297_k.func_71403_a(null);
                this.field_146297_k.func_147108_a(new MWMainMenu());
                break;
        }
        
        // Runs for every id, including ids that no case matches.
        super.func_146284_a(button);
    }
    
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Recomputed every frame so the textures drawn below follow the current size; buttons keep
        // the positions computed in func_73866_w_.
        this.layout.updateScale(this.field_146297_k, this.field_146294_l, this.field_146295_m);
        
        // At night the backdrop depends on whether a world is loaded: a full-screen gradient with
        // one, func_146278_c(0) without; by day func_146276_q_ is used either way.
        if (this.isNight) {
            if (this.field_146297_k.field_71441_e != null) {
                this.func_73733_a(0, 0, this.field_146294_l, this.field_146295_m, -2013265920, 0);
            } else {
                this.func_146278_c(0);
            }
        } else {
            this.func_146276_q_();
        }
        
        // Draw order sets stacking: the name image goes first, so the box drawn next covers it
        // where they overlap, and the buttons come last through the superclass.
        this.drawServerName();
        this.layout.drawScaledTexture(680.0D, 246.0D, 568.0D, 566.0D, getTexture("background_box"));
        this.layout.drawScaledTexture(870.0D, 70.0D, 182.0D, 89.0D, getTexture("project_logo"));
        
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
    
    /**
     * Draws the image named after the client, horizontally centred on the scaled area at design
     * y=178; the x passed to scalePosition is ignored, because only its y is used.
     */
    private void drawServerName() {
        ResourceLocation texture = getTexture(this.serverName);
        // The bind must come before the glGetTexLevelParameteri queries, which read whatever
        // texture is currently bound.
        this.field_146297_k.func_110434_K().func_110577_a(texture);
        
        // Centre of the scaled area plus the horizontal offset; subtracting half the scaled width
        // below turns it into the left edge, e.g. centre 480 and width 100 give 430.
        double cX = this.layout.scaledWidth / 2.0D + this.layout.offsetX;
        double cY = this.layout.scalePosition(3.0D, 178.0D).y;
        
        // Read the bound texture's size so the name can be centred horizontally
        int imageWidth = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH);
        int imageHeight = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_HEIGHT);
        
        ScaledPoint size = this.layout.scaleSize(imageWidth, imageHeight);
        cX -= size.x / 2.0D;
        
        this.layout.drawTexturedRect(cX, cY, size.x, size.y, texture);
    }
    
    /**
     * Converts a design rectangle to scaled coordinates and adds the button to field_146292_n; the
     * button keeps the doubles for drawing and hit-testing.
     */
    private void drawImageButton(int id, int x, int y, int width, int height, String textureName) {
        ScaledPoint pos = this.layout.scalePosition(x, y);
        ScaledPoint size = this.layout.scaleSize(width, height);
        this.field_146292_n.add(new IngameMenuButton(this, id, pos.x, pos.y, size.x, size.y, textureName));
    }
    
    /**
     * Image-only button that stretches its texture over its rectangle and drops to half alpha
     * while the pointer is inside.
     */
    static class IngameMenuButton
            extends GuiButton {
        private final MWIngameMenu menu;
        private final String texture;
        private final double left;
        private final double top;
        private final double width;
        private final double height;
        
        public IngameMenuButton(MWIngameMenu menu, int id, double cX, double cY, double cW, double cH, String texture) {
            // The casts truncate, e.g. 782.6 becomes 782, so the superclass's integer bounds can
            // be up to one unit off the drawn quad.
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
            
            // Half-open test on the unrounded bounds: a pointer exactly on the right or bottom
            // edge counts as outside.
            boolean hovered = (mouseX >= this.left) && (mouseY >= this.top) && (mouseX < this.left + this.width) && (mouseY < this.top + this.height);
            if (hovered) {
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.5F);
            }
            
            Tessellator tessellator = Tessellator.field_78398_a;
            tessellator.func_78382_b();
            // Corners go bottom-left, bottom-right, top-right, top-left, with texture coordinates
            // from 0 to 1, so the whole image is stretched over the rectangle.
            tessellator.func_78374_a(this.left, this.top + this.height, 0.0D, 0.0D, 1.0D);
            tessellator.func_78374_a(this.left + this.width, this.top + this.height, 0.0D, 1.0D, 1.0D);
            tessellator.func_78374_a(this.left + this.width, this.top, 0.0D, 1.0D, 0.0D);
            tessellator.func_78374_a(this.left, this.top, 0.0D, 0.0D, 0.0D);
            tessellator.func_78381_a();
            
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glPopMatrix();
            
            // Resetting to opaque white keeps the hover dimming from carrying over to later draws.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
