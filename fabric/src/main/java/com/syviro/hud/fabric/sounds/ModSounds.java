/*
 * Holds the broadcast sound's identifier and sound object, which the client initializer registers
 * and TutorialOverlay.onBroadcast plays.
 */
package com.syviro.hud.fabric.sounds;

import static com.syviro.hud.fabric.SyviRoHUDClient.MOD_ID;

import net.minecraft.class_2960;
import net.minecraft.class_3414;

public class ModSounds {
    public static final class_2960 BROADCAST_ID = class_2960.method_60655(MOD_ID, "broadcast");

    public static class_3414 BROADCAST = class_3414.method_47909(BROADCAST_ID, 1.0F);
}
