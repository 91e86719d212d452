package net.minecraft;

/** Stand-in for Minecraft's PacketDecoder (class_9141). */
@FunctionalInterface
public interface class_9141<I, T> {
    T decode(I buf);
}
