/*
 * Registers CommandSendPacket's type and codec for client-to-server play traffic, and
 * onInitializeClient calls it at startup.
 */
package com.syviro.hud.fabric.network;

import com.syviro.hud.fabric.SyviRoHUDClient;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;

public class ModPackets {
    /**
     * This is the same id as CommandSendPacket.ID, but registration uses the packet's own type,
     * not this field.
     */
    public static final class_2960 COMMAND_ID = class_2960.method_60655(SyviRoHUDClient.MOD_ID, "command");

    public static void registerC2S(){
        PayloadTypeRegistry.playC2S().register(CommandSendPacket.PACKET_TYPE, CommandSendPacket.CODEC);
    }
}
