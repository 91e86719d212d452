/*
 * Draws a centred tutorial text box, optionally with an arrow turned toward a target x and z, and
 * a broadcast box, all driven by chat messages. onChat routes the "PGHUD-T|", "PGHUD-A|" and
 * "PGHUD-AS|" prefixes to handlers that write the public fields, and onHudRender reads those
 * fields every frame. Handled messages return false and all others return true. The "PGHUD-A|"
 * check never catches "PGHUD-AS|" messages, because the character after A differs.
 */
package com.syviro.hud.fabric.client;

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

    public class_2960 ARROW = class_2960.method_60655("plasmacubehud", "textures/fleche.png");
    public String TEXT = "";
    public String BROADCAST = "";
    public int x = -1;
    public int z = -1;
    public boolean SHOW = false;

    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        int screenWidth = drawContext.method_51421();

        // Each method_22903 call is paired with a method_22909 call. The outer pair wraps the
        // whole render, and the inner pair wraps the arrow's translate and rotate, so those never
        // reach the broadcast box.
        drawContext.method_51448().method_22903();

        if (!TEXT.isEmpty()) {

            int textX = screenWidth / 2 - BoxUtil.getBlockWidth(TEXT) / 2;
            int textY = 22;

            BoxUtil.drawBlock(drawContext, textX, textY, TEXT);

            class_746 player = class_310.method_1551().field_1724;

            if (SHOW && player != null) {
                drawContext.method_51448().method_22903();

                drawContext.method_51448().method_46416(screenWidth / 2F, textY + 30, 0);
                drawContext.method_51448().method_22907(
                        class_7833.field_40718.rotationDegrees(getAngle(x, z, player.method_23317(), player.method_23321(), player.method_5720()))
                );

                // Drawing the 14 by 10 texture from -7, -5 puts its centre on the translated
                // origin, so the rotation turns the arrow in place.
                drawContext.method_25290(ARROW, -7, -5, 0.0F, 0.0F, 14, 10, 14, 10);

                drawContext.method_51448().method_22909();
            }

        }

        if (!BROADCAST.isEmpty()) {
            int textX = screenWidth / 2 - BoxUtil.getBlockWidth(BROADCAST) / 2;
            int textY = 22;

            if (!TEXT.isEmpty()) {
                // When tutorial text sits at 22, the broadcast moves 16 px lower so the two boxes
                // stack.
                textY = 38;
            }

            BoxUtil.drawBlock(drawContext, textX, textY, BROADCAST);
        }

        drawContext.method_51448().method_22909();
    }

    // Degrees to rotate the arrow so it points from the player's facing direction towards the target.
    private static float getAngle(double targetX, double targetZ, double playerX, double playerZ, class_243 lookVec) {
        // This is the bearing from the target to the player, later normalised to 0 to 360 degrees.
        // For a target directly in +x of the player, atan2(0, negative) gives 180.
        double angle = Math.atan2(playerZ - targetZ, playerX - targetX);
        double rotationYawHead = Math.toDegrees(-Math.atan2(lookVec.method_10216(), lookVec.method_10215())) - 90;

        // Yaw starts in [-270, 90), so adding 360 once brings it into [0, 360). The returned
        // difference can therefore fall anywhere between -360 and 360.
        if (rotationYawHead < 0) {
            rotationYawHead += 360;
        }
        if (angle < 0) {
            angle += 2 * Math.PI;
        }
        angle = Math.toDegrees(angle);
        return (float) (angle - rotationYawHead);
    }

    public boolean onChat(class_2561 message, boolean overlay) {
        String msg = message.getString();

        if (msg.startsWith("PGHUD-T|")) {
            onTutorial(msg);
            return false;
        }

        if (msg.startsWith("PGHUD-A|")) {
            onBroadcast(msg);
            return false;
        }

        if (msg.startsWith("PGHUD-AS|")) {
            onBroadcastSilent(msg);
            return false;
        }

        return true;
    }

    public void onTutorial(String message) {
        // An empty payload still splits into one empty piece, so it clears TEXT through the
        // length-1 branch. Three or more pieces leave every field unchanged.
        String[] split = message.substring(8).replace("&", "§").split("\\|");

        if (split.length == 0) {
            TEXT = "";
            SHOW = false;

        } else if (split.length == 1) {
            TEXT = split[0];
            SHOW = false;

        } else if (split.length == 2) {
            TEXT = split[0];
            SHOW = true;

            // Coordinates are "x z" with one space. Bad numbers or fewer than two tokens hide the
            // arrow.
            String[] coords = split[1].split(" ");
            try {
                x = Integer.parseInt(coords[0]);
                z = Integer.parseInt(coords[1]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                SHOW = false;
            }
        }
    }

    public void onBroadcast(String message) {
        // replace removes the prefix wherever it appears in the message, not only at the start.
        BROADCAST = message.replace("PGHUD-A|", "");

        // This sound call is the only difference from onBroadcastSilent.
        class_310.method_1551().field_1687.method_55116(
                class_310.method_1551().field_1724,
                ModSounds.BROADCAST,
                class_3419.field_15254,
                1.0f,
                1.0f
        );
    }

    public void onBroadcastSilent(String message) {
        BROADCAST = message.replace("PGHUD-AS|", "");
    }
}
