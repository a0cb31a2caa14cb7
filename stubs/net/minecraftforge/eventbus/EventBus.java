// Stand-in for Forge's EventBus 6.0.5: an instance registers only its non-static listeners.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;

public class EventBus implements net.minecraftforge.eventbus.api.IEventBus {
    private final java.util.Map<Method, Object> listeners = new java.util.LinkedHashMap<>();
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods())
            if (method.isAnnotationPresent(net.minecraftforge.eventbus.api.SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) listeners.put(method, target);
    }
    /**
     * Unlike Forge, there are no priorities or cancellation and nothing is returned; listeners run
     * in registration order.
     */
    public void post(Object event) {
        listeners.forEach((method, target) -> {
            try {
                if (method.getParameterTypes()[0].isInstance(event)) method.invoke(target, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e.getCause());
            }
        });
    }
}
