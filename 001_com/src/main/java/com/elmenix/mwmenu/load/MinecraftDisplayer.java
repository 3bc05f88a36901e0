package com.elmenix.mwmenu.load;

import com.elmenix.mwmenu.load.render.LoadingScreenRender;
import com.elmenix.mwmenu.load.render.model.ScalerGui;

import cpw.mods.fml.common.Loader;

import java.lang.reflect.Field;
import java.util.List;

import lombok.SneakyThrows;

import mw.menu.servers.MenuSetup;
import mw.menu.servers.MwMainMenuMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourcePack;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/**
 * Draws the loading screen straight to the window while the mod loads. Runtime images are served
 * by its pack, which sits among the client's resource packs until close.
 */
public class MinecraftDisplayer {
    private final Minecraft mc = Minecraft.func_71410_x();
    private InjectableResourcePack myPack;
    private LoadingScreenRender render;

    public void init() {
        myPack = new InjectableResourcePack(Loader.instance().getIndexedModList().get(MwMainMenuMod.MOD_ID));
        resourcePacks().add(myPack);
        // The loader may call the probing pre-init handler before the one that sets the menu up.
        MenuSetup.init();
        render = new LoadingScreenRender();
    }

    /**
     * Draws one frame at GUI scale: the same projection the menus get.
     */
    public void displayProgress(String text, float percent) {
        ScalerGui.updateResolution();
        mc.field_71460_t.func_78478_c();
        GL11.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        render.render(text, percent, true);

        Display.update();
    }

    public void close() {
        resourcePacks().remove(myPack);
        render = null;
    }

    public InjectableResourcePack getMyPack() {
        return myPack;
    }

    /**
     * The client's own resource packs; the game keeps the list private.
     */
    @SneakyThrows
    @SuppressWarnings("unchecked")
    private List<IResourcePack> resourcePacks() {
        Field packs = Minecraft.class.getDeclaredField("field_110449_ao");
        packs.setAccessible(true);
        return (List<IResourcePack>) packs.get(mc);
    }
}
