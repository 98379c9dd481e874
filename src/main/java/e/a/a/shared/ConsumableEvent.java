/*
 * Wraps a value so that it is handed out only once, which lets observers that receive the same
 * event again skip it.
 */
package e.a.a.shared;

import java.util.Objects;

public class ConsumableEvent<T> {
    public boolean handled;
    public final T content;

    public ConsumableEvent(T content) {
        this.content = content;
    }

    public final T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        // The flag is set before returning, so any second call gets null, even one from another
        // observer.
        handled = true;
        return content;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConsumableEvent)) return false;

        ConsumableEvent<?> event = (ConsumableEvent<?>) other;
        // Two events are equal only when their contents match and both are in the same handled
        // state.
        if (!Objects.equals(content, event.content)) return false;
        return handled == event.handled;
    }
}
