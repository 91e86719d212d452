package net.minecraft;

/** Stand-in for Minecraft's Text (class_2561); the stand-in game makes one from a string with a lambda. */
public interface class_2561 {
    String getString();
}
