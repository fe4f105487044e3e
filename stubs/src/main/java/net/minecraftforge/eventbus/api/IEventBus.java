// Stand-in for the host (Forge): an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** The listener hears only the event type that it takes. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Adds each static {@link SubscribeEvent} method of the class as a listener. */
    void register(Class<?> subscriber);

    void post(Event event);
}
