/*
 * Runs the mod end to end through StandInGame: each test feeds input lines to game.line and checks
 * the returned log of chat verdicts, draw calls, sounds and sent packets. One game serves the
 * whole class because registering the sound or the payload type a second time throws. Before each
 * test, clear() resets the shared state so that no test depends on another's order.
 */
package com.syviro.hud.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import standin.StandInGame;

/** One test a job, through the mod as the stand-in game starts it from fabric.mod.json. */
class JobsTest {
    /** Started once: the registries refuse an id twice. */
    private static StandInGame game;

    @BeforeAll
    static void start() throws Exception {
        // Building the game reads every fabric.mod.json on the class path and runs its client
        // entrypoints, which register the listeners, the sound and the payload type.
        game = new StandInGame();
    }

    @BeforeEach
    void clear() {
        // The lines send empty HUD, tutorial and quiet-broadcast messages, turn the hide-on-screen
        // flag off, close any screen, and put the player at the origin facing yaw 0; only the
        // state they leave matters.
        for (String line : new String[] {"PGHUD-H|", "PGHUD-T|", "PGHUD-AS|", "PGHUD-TT|0", "@screen close", "@player 0 0 0"}) {
            game.line(line);
        }
    }

    @Test
    void startRegistersTheSoundAndThePayloadType() {
        assertTrue(class_7923.field_41172.entries().containsKey("plasmacubehud:broadcast"));
        // get returns null for an id never registered, so a non-null result proves registration.
        assertNotNull(PayloadTypeRegistry.playC2S().get(class_2960.method_60655("plasmacubehud", "command")));
    }

    @Test
    void hudRowIsDrawnUntilCleared() {
        // Every recorded call ends with the matrix translation and Z rotation; the HUD row is
        // drawn untransformed.
        String at = " at 0.0,0.0 rot 0.0";
        // Each block is a background fill, four 1 px border fills, then its content, starting 3 px
        // in: 163+3=166. The §a code measures 0, so "Gold " is 30 px, which puts the 8 px icon at
        // 196 and " 12" at 204. The untagged second block gets a #FF000000 border and starts 2 px
        // after the first: 225+2=227.
        assertEquals(List.of("hidden: PGHUD-H|[#FF8800]&aGold ${piece} 12|Lv 3",
                "fill 163,2 225,15 #CC0A1520" + at, "fill 163,2 225,3 #FFFF8800" + at,
                "fill 163,14 225,15 #FFFF8800" + at, "fill 163,2 164,15 #FFFF8800" + at,
                "fill 224,2 225,15 #FFFF8800" + at, "text \"§aGold \" 166,5 #FFFFFFFF" + at,
                "texture plasmacubehud:textures/piece.png 196,5 uv 0.0,0.0 8x8 of 8x8 found" + at,
                "text \" 12\" 204,5 #FFFFFFFF" + at,
                "fill 227,2 257,15 #CC0A1520" + at, "fill 227,2 257,3 #FF000000" + at,
                "fill 227,14 257,15 #FF000000" + at, "fill 227,2 228,15 #FF000000" + at,
                "fill 256,2 257,15 #FF000000" + at, "text \"Lv 3\" 230,5 #FFFFFFFF" + at),
                game.line("PGHUD-H|[#FF8800]&aGold ${piece} 12|Lv 3"));
        // Icons that end a block are drawn too.
        assertTrue(game.line("PGHUD-H|x${piece}${monde}").contains(
                "texture plasmacubehud:textures/monde.png 213,5 uv 0.0,0.0 8x8 of 8x8 found" + at));
        // An empty row is still hidden from chat and draws nothing.
        assertEquals(List.of("hidden: PGHUD-H|"), game.line("PGHUD-H|"));
    }

    @Test
    void overlaysHideWhileAScreenIsOpen() {
        game.line("PGHUD-AS|quiet");
        // With the flag on and no screen open, the 7 lines are the chat verdict plus 6 draw calls.
        assertEquals(7, game.line("PGHUD-TT|1").size());
        // An @screen line gives no chat verdict, and the open screen suppresses all drawing.
        assertEquals(List.of(), game.line("@screen open"));
        assertEquals(6, game.line("@screen close").size());
        game.line("PGHUD-TT|0");
        // With the flag off, the open screen no longer hides the 6 calls.
        assertEquals(6, game.line("@screen open").size());
    }

    @Test
    void tutorialLineWithArrowTurnsWithThePlayer() {
        List<String> frame = game.line("PGHUD-T|Go there|10 0");
        assertTrue(frame.contains("text \"Go there\" 186,23 #FFFFFFFF at 0.0,0.0 rot 0.0"));
        // The arrow is drawn last, offset by half its 14x10 size, after the matrix is moved to
        // 213.5 (427/2) and turned; for a player facing yaw 0 with the target at x=10, the angle
        // is -90.
        assertEquals("texture plasmacubehud:textures/fleche.png -7,-5 uv 0.0,0.0 14x10 of 14x10 found at 213.5,52.0 rot -90.0",
                frame.get(frame.size() - 1));
        // At yaw -90 the look vector is (-sin(-90°), cos(-90°)) = (1, 0), pointing at the target,
        // so the rotation is 0.
        frame = game.line("@player 0 0 -90");
        assertTrue(frame.get(frame.size() - 1).endsWith("at 213.5,52.0 rot 0.0"));
        // Coordinates that are not two integers leave the text without an arrow.
        frame = game.line("PGHUD-T|Go there|10");
        assertEquals("hidden: PGHUD-T|Go there|10", frame.get(0));
        assertTrue(frame.get(frame.size() - 1).startsWith("text \"Go there\""));
        // An empty tutorial line draws nothing.
        assertEquals(List.of("hidden: PGHUD-T|"), game.line("PGHUD-T|"));
    }

    @Test
    void broadcastLinePlaysTheSoundUnlessSilent() {
        game.line("PGHUD-T|Go there");
        List<String> frame = game.line("PGHUD-A|&#FF0000Alert");
        // The &#FF0000 code is rewritten to the §x hex form, as BoxUtil.formatColors does.
        assertEquals("text \"§x§F§F§0§0§0§0Alert\" 195,39 #FFFFFFFF at 0.0,0.0 rot 0.0", frame.get(frame.size() - 2));
        // PGHUD-A plays the sound at the player's position, and its key is found in the mod's
        // sounds.json.
        assertEquals("sound plasmacubehud:broadcast NEUTRAL 1.0 1.0 at 0.0,0.0 found in sounds.json", frame.get(frame.size() - 1));
        frame = game.line("PGHUD-AS|quiet");
        // PGHUD-AS replaces the text without a sound, so the text is the frame's last line.
        assertEquals("text \"quiet\" 195,39 #FFFFFFFF at 0.0,0.0 rot 0.0", frame.get(frame.size() - 1));
    }

    @Test
    void otherMessagesReachChat() {
        // An unprefixed message reaches chat and draws nothing.
        assertEquals(List.of("chat: hello"), game.line("hello"));
    }

    @Test
    void commandsAreForwardedToTheServer() {
        // The command goes out without its slash, as a VarInt length 05 and then the UTF-8 bytes
        // of "spawn"; decoding them with the registered codec gives the record back.
        assertEquals(List.of("packet plasmacubehud:command 05 73 70 61 77 6e reads back CommandSendPacket[command=spawn]"),
                game.line("/spawn"));
    }
}
