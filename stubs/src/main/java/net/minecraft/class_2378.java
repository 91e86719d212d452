package net.minecraft;

import java.util.Map;

/** Stand-in for Minecraft's Registry (class_2378): entries kept by id. */
public interface class_2378<T> {
    /** The stand-in's own entries, by id. */
    Map<String, T> entries();

    /** Keeps entry under id and refuses an id twice. */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries().putIfAbsent(id.toString(), entry) != null) {
            throw new IllegalStateException("Duplicate registration for " + id);
        }
        return entry;
    }
}
