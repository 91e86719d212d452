package net.fabricmc.fabric.api.event;

/** Stand-in for Fabric API's Event: listeners are registered, and the invoker calls them. */
public abstract class Event<T> {
    /** Set by each event to the listener that calls all registered ones. */
    protected T invoker;

    public abstract void register(T listener);

    public final T invoker() {
        return invoker;
    }
}
