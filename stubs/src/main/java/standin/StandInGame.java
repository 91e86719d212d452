package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9779;

/**
 * Stand-in game: does what Fabric Loader and Minecraft 1.21.1 do for the mod here, and no more. It
 * starts the mods named by every fabric.mod.json on the class path, then takes one line of input
 * at a time and prints what the player would see, hear and send.
 */
public class StandInGame {
    /** The scaled window width: 854x480 at GUI scale 2. */
    public static final int WIDTH = 427;

    private final class_310 client = class_310.method_1551();

    /** Sets up the client and starts each client entrypoint, as Fabric Loader does. */
    public StandInGame() throws IOException, ReflectiveOperationException {
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(0, 0, 0);
        client.field_1755 = null;
        for (URL url : Collections.list(StandInGame.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                for (JsonElement entrypoint : JsonParser.parseReader(in).getAsJsonObject()
                        .getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                    ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor()
                            .newInstance()).onInitializeClient();
                }
            }
        }
    }

    /** Takes one line of input, renders one HUD frame, and returns what is printed. */
    public List<String> line(String line) {
        List<String> out = new ArrayList<>();
        if (line.startsWith("/")) {
            ClientSendMessageEvents.COMMAND.invoker().onSendCommand(line.substring(1));
        } else if (line.equals("@screen open") || line.equals("@screen close")) {
            client.field_1755 = line.endsWith("open") ? new class_437() : null;
        } else if (line.startsWith("@player ")) {
            String[] words = line.split(" ");
            client.field_1724 = new class_746(Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                    Float.parseFloat(words[3]));
        } else {
            boolean shown = ClientReceiveMessageEvents.ALLOW_GAME.invoker().allowReceiveGameMessage(() -> line, false);
            out.add((shown ? "chat: " : "hidden: ") + line);
        }

        class_332 drawContext = new class_332(WIDTH);
        HudRenderCallback.EVENT.invoker().onHudRender(drawContext, new class_9779() {
        });
        out.addAll(drawContext.calls);
        out.addAll(client.field_1687.sounds);
        client.field_1687.sounds.clear();
        for (Map.Entry<class_2960, byte[]> packet : ClientPlayNetworking.SENT) {
            StringBuilder bytes = new StringBuilder();
            for (byte b : packet.getValue()) {
                bytes.append(String.format(" %02x", b));
            }
            Object payload = PayloadTypeRegistry.playC2S().get(packet.getKey()).codec().decode(new class_2540(packet.getValue()));
            out.add("packet " + packet.getKey() + bytes + " reads back " + payload);
        }
        ClientPlayNetworking.SENT.clear();
        return out;
    }

    public static void main(String[] args) throws Exception {
        StandInGame game = new StandInGame();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            game.line(line).forEach(System.out::println);
        }
    }
}
