/*
 * Sends each command the client issues to the server as a CommandSendPacket holding its text.
 */
package com.syviro.hud.fabric.events;

import com.syviro.hud.fabric.network.CommandSendPacket;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class CommandEvent {
    public static void onCommand(String message){
        ClientPlayNetworking.send(new CommandSendPacket(message));
    }
}
