package net.minecraft;

/** Stand-in for Minecraft's MinecraftClient (class_310): the one client, set up by the stand-in game. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** The open screen, or null. */
    public class_437 field_1755;
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    public class_638 field_1687;

    public static class_310 method_1551() {
        return INSTANCE;
    }
}
