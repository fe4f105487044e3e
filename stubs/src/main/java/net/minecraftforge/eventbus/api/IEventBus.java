// Stand-in for the host (Forge): an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    /** Adds the class's static {@link SubscribeEvent} methods. */
    void register(Class<?> subscriber);

    void post(Event event);
}
