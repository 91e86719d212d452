/*
 * Client-to-server payload that carries one command string. CODEC pairs write and read so the
 * string passes through the buffer, and PACKET_TYPE, built from the "command" id under MOD_ID, is
 * what method_56479 returns and what ModPackets registers with the codec.
 */
package com.syviro.hud.fabric.network;

import com.syviro.hud.fabric.SyviRoHUDClient;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

public record CommandSendPacket(String command) implements class_8710 {
    public static final class_2960 ID = class_2960.method_60655(SyviRoHUDClient.MOD_ID, "command");
    public static final class_8710.class_9154<CommandSendPacket> PACKET_TYPE = new class_8710.class_9154<>(ID);
    public static final class_9139<class_2540, CommandSendPacket> CODEC = class_9139.method_56438(
            CommandSendPacket::write,
            CommandSendPacket::read
    );

    /**
     * The payload must stay symmetric with read: exactly one string, written and read in the same
     * order.
     */
    public void write(class_2540 output) {
        output.method_10814(command);
    }

    public static CommandSendPacket read(class_2540 input) {
        return new CommandSendPacket(input.method_19772());
    }

    @Override
    @NotNull
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return PACKET_TYPE;
    }
}
