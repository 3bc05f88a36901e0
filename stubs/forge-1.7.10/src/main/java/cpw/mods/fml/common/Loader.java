/* Stand-in for Forge 1.7.10 (not Forge's code): only what the mod calls. */
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Loader {
    private static final Loader INSTANCE = new Loader();
    private static final List<Class<?>> LIFECYCLE = Arrays.<Class<?>>asList(
            FMLPreInitializationEvent.class, FMLInitializationEvent.class, FMLPostInitializationEvent.class);
    private final Map<String, ModContainer> mods = new HashMap<String, ModContainer>();

    public static Loader instance() {
        return INSTANCE;
    }

    public Map<String, ModContainer> getIndexedModList() {
        return mods;
    }

    /**
     * Host side: instantiates the @Mod class, indexes its container and calls every
     * @Mod.EventHandler method with its event, stage by stage.
     */
    public void loadMod(Class<?> modClass) throws Exception {
        Object mod = modClass.newInstance();
        File source = new File(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        String modId = modClass.getAnnotation(Mod.class).modid();
        mods.put(modId, new FMLModContainer(modId, source));
        // Only pre-init, init and post-init run here, with empty events, while Forge also posts
        // construction, load-complete and server lifecycle events.
        for (Class<?> stage : LIFECYCLE) {
            for (Method handler : modClass.getDeclaredMethods()) {
                if (handler.isAnnotationPresent(Mod.EventHandler.class) && handler.getParameterTypes()[0] == stage) {
                    handler.invoke(mod, stage.newInstance());
                }
            }
        }
    }
}
