package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joml.Matrix4f;

/**
 * Stand-in for Minecraft's DrawContext (class_332): it renders nothing and records each call, with
 * the matrix stack's translation and Z rotation at that moment. A texture is looked up as the game
 * does, at assets/namespace/path on the class path.
 */
public class class_332 {
    public final List<String> calls = new ArrayList<>();
    private final int width;
    private final class_4587 matrices = new class_4587();

    public class_332(int width) {
        this.width = width;
    }

    public int method_51421() {
        return width;
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        record("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, argb);
    }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int argb) {
        record("text \"%s\" %d,%d #%08X", text, x, y, argb);
        return x + textRenderer.method_1727(text);
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        boolean found = class_332.class.getClassLoader().getResource("assets/" + texture.namespace + "/" + texture.path) != null;
        record("texture %s %d,%d uv %.1f,%.1f %dx%d of %dx%d " + (found ? "found" : "missing"), texture, x, y, u, v, w, h, texW, texH);
    }

    private void record(String format, Object... args) {
        Matrix4f m = matrices.top();
        calls.add(String.format(Locale.ROOT, format, args) + String.format(Locale.ROOT, " at %.1f,%.1f rot %.1f",
                m.m30(), m.m31(), Math.toDegrees(Math.atan2(m.m01(), m.m00()))));
    }
}
