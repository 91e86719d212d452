/*
 * Draws a centred row of boxed blocks at the top of the screen, with the row's contents set by
 * server messages. onChat takes "PGHUD-H|" messages, colour-formats the rest and splits it on '|'
 * into BLOCKS, which onHudRender lays out on each frame. "PGHUD-TT|" messages set HIDE_ON_TOOLTIP,
 * which screenOpen also applies to TutorialOverlay.
 */
package com.syviro.hud.fabric.client;

import com.syviro.hud.fabric.util.BoxUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class HudOverlay implements HudRenderCallback {
	public static boolean screenOpen(){
		return HIDE_ON_TOOLTIP && class_310.method_1551().field_1755 != null;
	}

	public static boolean HIDE_ON_TOOLTIP = false;

	private List<String> BLOCKS = Collections.emptyList();

	@Override
	public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
		if(screenOpen()){
			return;
		}

		int screenWidth = drawContext.method_51421();
		int x = screenWidth / 2;

		// Shifting left by half the summed block widths and half the block count centres the row;
		// e.g. widths 30 and 40 on a 320-wide screen give x = 160 - 35 - 1 = 124.
		x -= BLOCKS.stream().map(BoxUtil::getBlockWidth).reduce(0, Integer::sum) / 2;

		x -= BLOCKS.size() / 2;

		int y = 4;

		for(String block : BLOCKS) {
			BoxUtil.drawBlock(drawContext, x, y, block);

			x += BoxUtil.getBlockWidth(block) + 2;
		}
	}

	public boolean onChat(class_2561 message, boolean overlay) {
		String msg = message.getString();

		if(msg.startsWith("PGHUD-TT|")){
			// The 9-character prefix is skipped, and only an exact "1" turns hiding on.
			HIDE_ON_TOOLTIP = msg.substring(9).equals("1");
			return false;
		}

		if(!msg.startsWith("PGHUD-H|"))
			return true;

		String content = BoxUtil.formatColors(msg.substring(8));

		// Without this branch, an empty payload would split into one empty block rather than
		// clearing the row.
		if(content.isEmpty()) {
			this.BLOCKS = Collections.emptyList();
		} else {
			this.BLOCKS = Arrays.asList(content.split("\\|"));
		}

		return false;
	}
}
