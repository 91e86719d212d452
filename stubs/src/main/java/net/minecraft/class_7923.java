package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's Registries (class_7923). */
public class class_7923 {
    private static final Map<String, class_3414> SOUND_EVENTS = new HashMap<>();

    /** Sound events. */
    public static final class_2378<class_3414> field_41172 = () -> SOUND_EVENTS;
}
