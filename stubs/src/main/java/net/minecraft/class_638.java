package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.gson.JsonParser;

/**
 * Stand-in for Minecraft's ClientWorld (class_638): it records each sound played, looking its key
 * up in assets/namespace/sounds.json on the class path as the game does.
 */
public class class_638 {
    public final List<String> sounds = new ArrayList<>();

    public void method_55116(class_1297 entity, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(String.format(Locale.ROOT, "sound %s %s %.1f %.1f at %.1f,%.1f %s", sound, category, volume, pitch,
                entity.method_23317(), entity.method_23321(), inSoundsJson(sound.id) ? "found in sounds.json" : "missing"));
    }

    private static boolean inSoundsJson(class_2960 id) {
        try (InputStream in = class_638.class.getClassLoader().getResourceAsStream("assets/" + id.namespace + "/sounds.json")) {
            return in != null && JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().has(id.path);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
