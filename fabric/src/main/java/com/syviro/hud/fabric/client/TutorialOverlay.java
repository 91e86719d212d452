/*
 * Draws a tutorial box, an optional arrow that turns toward an x/z target, and a broadcast box,
 * all centred below the HudOverlay row. onChat routes "PGHUD-T|" messages to onTutorial, which
 * sets TEXT, SHOW and the target. It routes "PGHUD-A|" and "PGHUD-AS|" messages to the broadcast
 * setters, and only the first of these plays a sound. The render pass reads these fields each
 * frame, and they keep their values until a later message replaces them.
 */
package com.syviro.hud.fabric.client;

import static com.syviro.hud.fabric.SyviRoHUDClient.MOD_ID;

import com.syviro.hud.fabric.sounds.ModSounds;
import com.syviro.hud.fabric.util.BoxUtil;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3419;
import net.minecraft.class_746;
import net.minecraft.class_7833;
import net.minecraft.class_9779;

public class TutorialOverlay implements HudRenderCallback {
	public class_2960 ARROW = class_2960.method_60655(MOD_ID, "textures/fleche.png");
	public String TEXT = "";
	public String BROADCAST = "";
	/**
	 * Target coordinates: they stay -1 until a two-field tutorial message parses, and they are
	 * read only while SHOW is true.
	 */
	public int x = -1;
	public int z = -1;
	public boolean SHOW = false;

	@Override
	public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
		if(HudOverlay.screenOpen()){
			return;
		}

		int screenWidth = drawContext.method_51421();

		// This push is paired with the pop at the end of the method, and the inner push/pop
		// isolates the arrow's translate and rotation so the broadcast box is drawn unrotated.
		drawContext.method_51448().method_22903();

		if(!TEXT.isEmpty()) {
			int textX = screenWidth / 2 - BoxUtil.getBlockWidth(TEXT) / 2;
			int textY = 22;
			BoxUtil.drawBlock(drawContext, textX, textY, this.TEXT);

			class_746 player = class_310.method_1551().field_1724;

			if (this.SHOW && player != null) {
				drawContext.method_51448().method_22903();
				// The pivot sits 30 pixels below the tutorial box, and the texture is drawn from
				// (-7,-5) at 14x10, which puts its centre on the pivot so the arrow turns about
				// its middle.
				drawContext.method_51448().method_46416((float) screenWidth / 2, textY + 30, 0);
				drawContext.method_51448().method_22907(class_7833.field_40718.rotationDegrees(getAngle(x, z, player.method_23317(), player.method_23321(), player.method_5720())));

				drawContext.method_25290(this.ARROW, -7, -5, 0, 0, 14, 10, 14, 10);

				drawContext.method_51448().method_22909();
			}
		}

		if(!this.BROADCAST.isEmpty()){
			int textX = screenWidth / 2 - BoxUtil.getBlockWidth(BROADCAST) / 2;

			int textY = 22;

			// When a tutorial box is shown, the broadcast box moves 16 pixels down so the two
			// boxes do not overlap.
			if(!TEXT.isEmpty())
				textY = 38;

			BoxUtil.drawBlock(drawContext, textX, textY, this.BROADCAST);
		}

		drawContext.method_51448().method_22909();
	}

	/**
	 * Returns the arrow rotation in degrees. It is the bearing from the target to the player minus
	 * the yaw taken from the look vector, both in 0..360, so the result may be negative.
	 */
	private static float getAngle(double targetX, double targetZ, double playerX, double playerZ, class_243 lookVec) {
		double angle = Math.atan2(playerZ - targetZ, playerX - targetX);
		double rotationYawHead = Math.toDegrees(-Math.atan2(lookVec.method_10216(), lookVec.method_10215())) - 90;

		if (rotationYawHead < 0) {
			rotationYawHead += 360.0;
		}

		// Example: with the player at (0,-10) and the target at the origin, atan2(-10, 0) gives
		// -π/2, which wraps to 3π/2, or 270 degrees, before the yaw is subtracted.
		if (angle < 0) {
			angle += 2 * Math.PI;
		}
		angle = Math.toDegrees(angle);
		return (float) (angle - rotationYawHead);
	}

	public boolean onChat(class_2561 message, boolean overlay) {
		String msg = message.getString();

		if(msg.startsWith("PGHUD-T|")){
			onTutorial(msg);
			return false;
		}
		// The "PGHUD-A|" test does not match "PGHUD-AS|" messages, because the character after
		// "PGHUD-A" is '|' in one prefix and 'S' in the other.
		if(msg.startsWith("PGHUD-A|")){
			onBroadcast(msg);
			return false;
		}
		if(msg.startsWith("PGHUD-AS|")){
			onBroadcastSilent(msg);
			return false;
		}

		return true;
	}

	public void onTutorial(String message){
		// The 8-character prefix is dropped before splitting. An empty payload yields one empty
		// field, which hides the box, a payload of only "|" yields no fields, and three or more
		// fields leave every value unchanged.
		String[] split = BoxUtil.formatColors(message.substring(8)).split("\\|");

		if(split.length == 0) {
			this.TEXT = "";
			this.SHOW = false;
		}

		else if(split.length == 1) {
			this.TEXT = split[0];
			this.SHOW = false;
		}

		else if(split.length == 2) {
			this.TEXT = split[0];

			this.SHOW = true;

			// The second field holds "x z" as two integers separated by one space. Anything else
			// hides the arrow.
			String[] coords = split[1].split(" ");
			try {
				// Extra tokens are ignored, so "10 20 30" targets x 10, z 20. If x parses but z
				// fails, x is already overwritten even though SHOW ends up false.
				this.x = Integer.parseInt(coords[0]);
				this.z = Integer.parseInt(coords[1]);
			} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
				this.SHOW = false;
			}
		}
	}

	public void onBroadcast(String message){
		// Every occurrence of the prefix is removed, not only the leading one. The sound plays
		// even when the payload is empty, in which case the box is cleared.
		this.BROADCAST = BoxUtil.formatColors(message.replace("PGHUD-A|", ""));

		class_310.method_1551().field_1687.method_55116(class_310.method_1551().field_1724,
				ModSounds.BROADCAST, class_3419.field_15254, 1, 1);
	}

	public void onBroadcastSilent(String message){
		this.BROADCAST = BoxUtil.formatColors(message.replace("PGHUD-AS|", ""));
	}
}
