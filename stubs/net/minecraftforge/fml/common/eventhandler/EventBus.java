// Stand-in for Forge: delivers each posted event to the @SubscribeEvent methods of the registered handlers.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The post method always returns false in this stub, unlike Forge, whose post returns whether the
 * event was canceled.
 */
public class EventBus {
    private final List<Object> handlers = new CopyOnWriteArrayList<Object>();

    public void register(Object handler) {
        handlers.add(handler);
    }

    public void unregister(Object handler) {
        handlers.remove(handler);
    }

    public boolean post(Event event) {
        for (Object handler : handlers) {
            for (Method m : handler.getClass().getMethods()) {
                if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes().length == 1
                        && m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.invoke(handler, event);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return false;
    }
}
