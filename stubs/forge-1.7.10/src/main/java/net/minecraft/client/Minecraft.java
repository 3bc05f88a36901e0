/* Stand-in for Minecraft 1.7.10 (not Mojang's code): only what the mod calls and the host start needs. */
package net.minecraft.client;

import cpw.mods.fml.common.eventhandler.Event;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.settings.GameSettings;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class Minecraft {
    private static Minecraft theMinecraft;
    public File field_71412_D;
    public int field_71443_c;
    public int field_71440_d;
    public GuiScreen field_71462_r;
    public WorldClient field_71441_e;
    public GameSettings field_71474_y = new GameSettings();
    public boolean field_71415_G;
    private final List<IResourcePack> field_110449_ao = new ArrayList<IResourcePack>();
    private final TextureManager field_71446_o = new TextureManager(field_110449_ao);
    public final EntityRenderer field_71460_t = new EntityRenderer(this);

    public Minecraft(File gameDir, int width, int height) {
        this.field_71412_D = gameDir;
        this.field_71443_c = width;
        this.field_71440_d = height;
        theMinecraft = this;
    }

    public static Minecraft func_71410_x() {
        return theMinecraft;
    }

    /** Opens the window. */
    public void func_71384_a() throws LWJGLException {
        Display.setDisplayMode(new DisplayMode(field_71443_c, field_71440_d));
        Display.setTitle("Minecraft 1.7.10");
        Display.setResizable(true);
        Display.create();
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    /**
     * Shows a screen after GuiOpenEvent listeners had their say; null out of game means the main
     * menu.
     */
    public void func_147108_a(GuiScreen screen) {
        if (screen == null && field_71441_e == null) {
            screen = new GuiMainMenu();
        }
        GuiOpenEvent event = new GuiOpenEvent(screen);
        // The event's cancel state is not checked, so the screen always changes; in Forge a
        // cancelled GuiOpenEvent leaves the current screen open.
        MinecraftForge.EVENT_BUS.post((Event) event);
        field_71462_r = event.gui;
        if (field_71462_r != null) {
            ScaledResolution resolution = new ScaledResolution(this, field_71443_c, field_71440_d);
            field_71462_r.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
        }
    }

    /**
     * This stub only sets the flag, while Minecraft also grabs the mouse cursor here.
     */
    public void func_71381_h() {
        field_71415_G = true;
    }

    public void func_71403_a(WorldClient world) {
        field_71441_e = world;
    }

    /** Runs frames until the window is closed. */
    public void func_99999_d() {
        while (!Display.isCloseRequested()) {
            func_71411_J();
        }
        Display.destroy();
    }

    /** One frame: input, then the screen drawn at GUI scale. */
    public void func_71411_J() {
        if (Display.wasResized()) {
            field_71443_c = Display.getWidth();
            field_71440_d = Display.getHeight();
            // On resize this stub reopens the screen through func_147108_a, which posts another
            // GuiOpenEvent; Minecraft only rebuilds the current screen at the new size, with no
            // event.
            func_147108_a(field_71462_r);
        }
        if (field_71462_r != null) {
            field_71462_r.func_146269_k();
        } else {
            while (Keyboard.next()) {
                if (Keyboard.getEventKeyState() && Keyboard.getEventKey() == Keyboard.KEY_ESCAPE) {
                    field_71415_G = false;
                    func_147108_a(new GuiIngameMenu());
                }
            }
            while (Mouse.next()) {
                // in game, clicks go to the world, which the stand-in has not
            }
        }
        ScaledResolution resolution = new ScaledResolution(this, field_71443_c, field_71440_d);
        field_71460_t.func_78478_c();
        GL11.glClearColor(0.45F, 0.65F, 1.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        if (field_71462_r != null) {
            int mouseX = Mouse.getX() * resolution.func_78326_a() / field_71443_c;
            int mouseY = resolution.func_78328_b() - Mouse.getY() * resolution.func_78328_b() / field_71440_d - 1;
            field_71462_r.func_73863_a(mouseX, mouseY, 0.0F);
        }
        Display.update();
        Display.sync(60);
    }
}
