/*
 * Client entry point that hooks both HUD overlays into HUD rendering and incoming game messages,
 * forwards each command the player sends to the server as a CommandSendPacket, and registers that
 * packet's client-to-server type and the broadcast sound. Each overlay's onChat returns false for
 * the prefixed messages it handles and true for everything else, so those protocol messages are
 * kept out of chat while normal messages pass through.
 */
package com.syviro.hud.fabric;

import com.syviro.hud.fabric.client.HudOverlay;
import com.syviro.hud.fabric.client.TutorialOverlay;
import com.syviro.hud.fabric.events.CommandEvent;
import com.syviro.hud.fabric.network.ModPackets;
import com.syviro.hud.fabric.sounds.ModSounds;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyviRoHUDClient implements ClientModInitializer {
    /**
     * Also the namespace for the texture, packet and sound identifiers built in the other classes.
     */
    public static final String MOD_ID = "plasmacubehud";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        LOGGER.info("Initialising SyviRoHUD");
		HudOverlay hudOverlay = new HudOverlay();
		TutorialOverlay tutorialOverlay = new TutorialOverlay();
        HudRenderCallback.EVENT.register(hudOverlay);
		HudRenderCallback.EVENT.register(tutorialOverlay);
		ClientReceiveMessageEvents.ALLOW_GAME.register(hudOverlay::onChat);
		ClientReceiveMessageEvents.ALLOW_GAME.register(tutorialOverlay::onChat);
		ClientSendMessageEvents.COMMAND.register(CommandEvent::onCommand);
		ModPackets.registerC2S();
        // Adds ModSounds.BROADCAST to a registry under BROADCAST_ID so TutorialOverlay can play it
        // later.
        class_2378.method_10230(class_7923.field_41172, ModSounds.BROADCAST_ID, ModSounds.BROADCAST);
	}
}
