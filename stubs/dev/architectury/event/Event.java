// Stand-in for Architectury API's Event: listeners called in the order they were registered.
package dev.architectury.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    /** @param loop makes the invoker that calls every listener of the list it is given */
    public Event(Function<List<T>, T> loop) {
        invoker = loop.apply(listeners);
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }
}
