/* Stand-in for Minecraft 1.20.1 (not Mojang's code): only what the mod calls and the host start needs. */
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;

public class Minecraft {
    private static Minecraft instance;
    public final File f_91069_;
    public final Options f_91066_ = new Options();
    public Screen f_91080_;
    private final TextureManager textureManager = new TextureManager();
    private final long window;
    private int width = 854;
    private int height = 480;

    /** Opens the window (a compatibility-profile GL context) on the game folder. */
    public Minecraft(File gameDirectory) {
        this.f_91069_ = gameDirectory;
        instance = this;
        GLFWErrorCallback.createPrint(System.err).set();
        if (!GLFW.glfwInit()) {
            throw new IllegalStateException("GLFW could not start");
        }
        window = GLFW.glfwCreateWindow(width, height, "Minecraft 1.20.1", 0L, 0L);
        GLFW.glfwMakeContextCurrent(window);
        GL.createCapabilities();
        GLFW.glfwSetMouseButtonCallback(window, (handle, button, action, mods) -> {
            if (action == GLFW.GLFW_PRESS && f_91080_ != null) {
                double[] x = new double[1];
                double[] y = new double[1];
                GLFW.glfwGetCursorPos(handle, x, y);
                f_91080_.m_6375_(x[0] / guiScale(), y[0] / guiScale(), button);
            }
        });
        GLFW.glfwSetKeyCallback(window, (handle, key, scanCode, action, mods) -> {
            if (action == GLFW.GLFW_PRESS && f_91080_ != null) {
                f_91080_.m_7933_(key, scanCode, mods);
            }
        });
        GLFW.glfwSetFramebufferSizeCallback(window, (handle, newWidth, newHeight) -> {
            width = newWidth;
            height = newHeight;
            // A resize reopens the current screen through m_91152_, so ScreenEvent.Opening is
            // posted again; the real client only resizes and re-initialises the open screen.
            m_91152_(f_91080_);
        });
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public TextureManager m_91097_() {
        return textureManager;
    }

    /** Opens a screen after ScreenEvent.Opening listeners had their say; null means the title screen. */
    public void m_91152_(Screen screen) {
        ScreenEvent.Opening event = new ScreenEvent.Opening(screen == null ? new TitleScreen() : screen);
        MinecraftForge.EVENT_BUS.post(event);
        f_91080_ = event.getNewScreen();
        f_91080_.m_6575_(this, (int) Math.ceil((double) width / guiScale()), (int) Math.ceil((double) height / guiScale()));
    }

    /** GUI scale: the largest whole factor that keeps at least 320x240 GUI units. */
    private int guiScale() {
        // The scale is always automatic here; the real client also caps it by the GUI scale
        // option, which this Options lacks.
        int scale = 1;
        while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240) {
            scale++;
        }
        return scale;
    }

    /** Runs frames until the window is closed. */
    public void m_91374_() {
        while (!GLFW.glfwWindowShouldClose(window)) {
            GLFW.glfwPollEvents();
            m_91383_(true);
        }
        GLFW.glfwDestroyWindow(window);
    }

    /** One frame: the screen drawn at GUI scale under the mouse. */
    public void m_91383_(boolean renderLevel) {
        double[] x = new double[1];
        double[] y = new double[1];
        GLFW.glfwGetCursorPos(window, x, y);
        int scale = guiScale();
        GL11.glViewport(0, 0, width, height);
        GL11.glClearColor(0.1F, 0.1F, 0.1F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0D, (double) width / scale, (double) height / scale, 0.0D, 1000.0D, 3000.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        f_91080_.m_88315_(new GuiGraphics(), (int) (x[0] / scale), (int) (y[0] / scale), 0.0F);
        GLFW.glfwSwapBuffers(window);
    }
}
