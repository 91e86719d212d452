/*
 * Renders a row of boxed blocks, centred at y 4 along the top of the HUD, whose contents come from
 * chat messages that start with "PGHUD-H|". onChat swaps in a new BLOCKS list, which onHudRender
 * reads every frame. onChat returns false for those messages and true for all others.
 */
package com.syviro.hud.fabric.client;

import com.syviro.hud.fabric.util.BoxUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class HudOverlay implements HudRenderCallback {

    private List<String> BLOCKS = Collections.emptyList();

    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        int screenWidth = drawContext.method_51421();
        // Example: a screen width of 320 and two blocks 40 and 50 wide give 160 - 45 - 1 = 114.
        int x = screenWidth / 2 - BLOCKS.stream().map(BoxUtil::getBlockWidth).reduce(0, Integer::sum) / 2 - BLOCKS.size() / 2;
        int y = 4;

        for (String block : BLOCKS) {
            BoxUtil.drawBlock(drawContext, x, y, block);
            x += BoxUtil.getBlockWidth(block) + 2;
        }
    }

    public boolean onChat(class_2561 message, boolean overlay) {
        String msg = message.getString();

        if (!msg.startsWith("PGHUD-H|")) {
            return true;
        }

        String content = msg.substring(8).replace("&", "§");

        if (content.isEmpty()) {
            BLOCKS = Collections.emptyList();
        } else {
            // split drops trailing empty pieces, so "a|" yields a single block.
            BLOCKS = Arrays.asList(content.split("\\|"));
        }

        return false;
    }
}
