/* Stand-in for Forge 1.20.1 (not Forge's code): only what the mod calls and the host start needs. */
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    /** Calls the @SubscribeEvent methods whose parameter takes the posted event. */
    public static final IEventBus EVENT_BUS = new IEventBus() {
        private final List<Object[]> listeners = new ArrayList<>();

        @Override
        public void register(Object target) {
            for (Method method : target.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class)) {
                    listeners.add(new Object[]{target, method});
                }
            }
        }

        @Override
        public boolean post(Event event) {
            for (Object[] listener : listeners) {
                Method method = (Method) listener[1];
                if (method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener[0], event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            // This stub always returns false, while Forge returns true when a cancelable event was
            // cancelled.
            return false;
        }
    };
}
