/*
 * Checks the rules that the overlays rely on by calling BoxUtil, TutorialOverlay and HudOverlay
 * directly on a bare draw context 427 px wide, without starting a game. Each test builds its own
 * objects, but HudOverlay.HIDE_ON_TOOLTIP is static, so its last value outlasts the test that set
 * it.
 */
package com.syviro.hud.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

import com.syviro.hud.fabric.client.HudOverlay;
import com.syviro.hud.fabric.client.TutorialOverlay;
import com.syviro.hud.fabric.util.BoxUtil;

import net.minecraft.class_243;
import net.minecraft.class_332;
import net.minecraft.class_746;

/** The rules the jobs rest on. */
class RulesTest {
    @Test
    void formatColorsRewritesHexAndAmpersandCodes() {
        // &#RRGGBB becomes §x followed by each digit with its own §, and &l becomes §l.
        assertEquals("§x§F§F§0§0§0§0Hi §l", BoxUtil.formatColors("&#FF0000Hi &l"));
        assertEquals("a§b", BoxUtil.formatColors("a&b"));
        assertEquals("", BoxUtil.formatColors(""));
    }

    @Test
    void frameColourTakesTheTagThenTokensInOrderThenTheDefault() {
        // Each case pairs text with the first border colour, which is calls.get(1), right after
        // the background fill. A [#...] tag counts only at the start of the text. Otherwise the
        // cases expect the token that comes earlier in the order piece, gemme_rouge, pokeball,
        // monde, gemme_bleue, whatever its position, and the default #FF000000 for text with no
        // tag or token.
        String[][] cases = {
                {"[#FF8800]a${piece}", "FFFF8800"}, {"a[#FF8800]", "FF000000"},
                {"${gemme_rouge}a${piece}", "FF3498DB"}, {"${pokeball}a${gemme_rouge}", "FFE74C3C"},
                {"${monde}a${pokeball}", "FF27AE60"}, {"${gemme_bleue}a${monde}", "FF1ABC9C"},
                {"a${gemme_bleue}", "FF9B59B6"}};
        for (String[] c : cases) {
            class_332 drawContext = new class_332(427);
            BoxUtil.drawBlock(drawContext, 0, 0, c[0]);
            assertTrue(drawContext.calls.get(1).contains("#" + c[1] + " "), c[0]);
        }
    }

    @Test
    void textWidthMatchesWhatDrawTextDraws() {
        // 6 px a character and 8 px an icon; the last text drawn ends at the width.
        String[][] cases = {{"${monde}ab", "text \"ab\" 8,0", "20"}, {"ab${piece}", "text \"\" 20,0", "20"},
                {"a${piece}b${pokeball}c", "text \"c\" 28,0", "34"}};
        // Third case: a is 6 px, the icon brings it to 14, b to 20, the next icon to 28, and c is
        // drawn at 28, ending at 34. In the second case an empty text is drawn at 20, after the
        // icon.
        for (String[] c : cases) {
            class_332 drawContext = new class_332(427);
            BoxUtil.drawText(drawContext, 0, 0, 0xFFFFFFFF, c[0]);
            assertTrue(drawContext.calls.get(drawContext.calls.size() - 1).startsWith(c[1]), c[0]);
            assertEquals(Integer.parseInt(c[2]), BoxUtil.getTextWidth(c[0]), c[0]);
        }
    }

    @Test
    void onTutorialTakesNoneOneOrTwoFieldsAndIgnoresThree() {
        TutorialOverlay overlay = new TutorialOverlay();
        // Text and then x and z as two space-separated integers turn the arrow on.
        overlay.onTutorial("PGHUD-T|Go|10 -4");
        assertEquals("Go|true|10|-4", overlay.TEXT + "|" + overlay.SHOW + "|" + overlay.x + "|" + overlay.z);
        // Three fields are ignored entirely, and the text and target keep their values.
        overlay.onTutorial("PGHUD-T|Other|1 2|3");
        assertEquals("Go|true|10|-4", overlay.TEXT + "|" + overlay.SHOW + "|" + overlay.x + "|" + overlay.z);
        // One field sets the text, with its colour codes rewritten, and turns the arrow off; x and
        // z are left unchecked.
        overlay.onTutorial("PGHUD-T|&aRead");
        assertEquals("§aRead|false", overlay.TEXT + "|" + overlay.SHOW);
        overlay.onTutorial("PGHUD-T||");
        assertEquals("|false", overlay.TEXT + "|" + overlay.SHOW);
    }

    @Test
    void arrowAngleCorrectsBothAnglesInto0To360() throws Exception {
        // getAngle is private and static, hence the reflection and the null receiver. Its
        // arguments are the target x and z, the player x and z, and the look vector. It returns
        // the target angle minus the head angle: 180-270=-90, then 270-0=270.
        Method getAngle = TutorialOverlay.class.getDeclaredMethod("getAngle", double.class, double.class, double.class,
                double.class, class_243.class);
        getAngle.setAccessible(true);
        // Facing yaw 0 gives a head yaw of -90, corrected to 270; the target to the west is at 180.
        assertEquals(-90f, (float) getAngle.invoke(null, 10, 0, 0, 0, new class_746(0, 0, 0).method_5720()), 1e-3f);
        // Facing yaw 90 gives a head yaw of 0; the target to the south is at -90, corrected to 270.
        assertEquals(270f, (float) getAngle.invoke(null, 0, 10, 0, 0, new class_746(0, 0, 90).method_5720()), 1e-3f);
    }

    @Test
    void onlyTheExactPayload1HidesOverlaysOnScreens() {
        HudOverlay overlay = new HudOverlay();
        // Each near miss of "1" must turn the flag off again after the exact "1" has turned it on;
        // onChat returns false for both, keeping the lines out of chat.
        for (String payload : new String[] {"0", "", "11", " 1"}) {
            assertFalse(overlay.onChat(() -> "PGHUD-TT|1", false));
            assertTrue(HudOverlay.HIDE_ON_TOOLTIP);
            assertFalse(overlay.onChat(() -> "PGHUD-TT|" + payload, false));
            assertFalse(HudOverlay.HIDE_ON_TOOLTIP, payload);
        }
    }
}
