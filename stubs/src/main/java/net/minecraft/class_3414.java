package net.minecraft;

/** Stand-in for Minecraft's SoundEvent (class_3414): an id; the stand-in plays no sound, so it keeps no range. */
public class class_3414 {
    final class_2960 id;

    private class_3414(class_2960 id) {
        this.id = id;
    }

    public static class_3414 method_47909(class_2960 id, float range) {
        return new class_3414(id);
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
