/*
 * Measures and draws text blocks: a backdrop box with a one-pixel coloured border around a line of
 * text in which ${name} tokens become 8 px icons. A leading [#RRGGBB] tag picks the border colour
 * and is stripped before measuring and drawing; without it, the colour comes from known icon
 * tokens. getBlockWidth strips the tag the same way drawBlock does, so callers can centre and
 * space blocks from it. getTextWidth walks pieces and tokens exactly as drawText does, so measured
 * and drawn widths agree.
 */
package com.syviro.hud.fabric.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class BoxUtil {

    /**
     * Unknown token names draw no icon and add no width, but their token text still disappears,
     * because split consumes every token.
     */
    private static final HashMap<String, class_2960> textures = new HashMap<>();
    /**
     * Anchored with ^, so only a tag at the very start of the text counts.
     */
    private static final Pattern COLOR_PATTERN = Pattern.compile("^\\[#([0-9A-Fa-f]{6})\\]");
    private static final int BACKDROP = 0xCC0A1520;
    private static final String TEXTURE_PATTERN = "\\$\\{([a-zA-Z0-9_]+)\\}";
    private static final Pattern TEXTURE_REGEX = Pattern.compile(TEXTURE_PATTERN);

    static {
        textures.put("gemme_bleue", class_2960.method_60655("plasmacubehud", "textures/gemme_bleu.png"));
        textures.put("gemme_rouge", class_2960.method_60655("plasmacubehud", "textures/gemme_rouge.png"));
        textures.put("monde", class_2960.method_60655("plasmacubehud", "textures/monde.png"));
        textures.put("piece", class_2960.method_60655("plasmacubehud", "textures/piece.png"));
        textures.put("pokeball", class_2960.method_60655("plasmacubehud", "textures/pokeball.png"));
    }

    public static void drawBlock(class_332 drawContext, int x, int y, String text) {
        String displayText = COLOR_PATTERN.matcher(text).replaceFirst("");
        int textWidth = getTextWidth(displayText);
        int textHeight = class_310.method_1551().field_1772.field_2000;

        int boxColor = getBoxColor(text);

        drawBox(drawContext, x, y, textWidth, textHeight, boxColor);

        drawText(drawContext, x, y + 1, 0xFFFFFFFF, displayText);
    }

    private static int getBoxColor(String text) {
        Matcher colorMatcher = COLOR_PATTERN.matcher(text);
        if (colorMatcher.find()) {
            String hexColor = colorMatcher.group(1);
            try {
                // Six hex digits always fit, and OR-ing in the alpha turns "[#FF8800]" into
                // 0x99FF8800.
                int color = (int) Long.parseLong(hexColor, 16);
                return 0x99000000 | color;
            } catch (NumberFormatException ignored) {
            }
        }

        // Checks run in this order, so text containing both ${monde} and ${piece} gets the
        // ${piece} colour.
        if (text.contains("${piece}")) return 0x993498DB;
        if (text.contains("${gemme_rouge}")) return 0x99E74C3C;
        if (text.contains("${pokeball}")) return 0x9927AE60;
        if (text.contains("${monde}")) return 0x991ABC9C;
        if (text.contains("${gemme_bleue}")) return 0x999B59B6;

        return 0x44000000;
    }

    private static void drawBox(class_332 drawContext, int x, int y, int width, int height, int rawColor) {
        // The alpha is replaced by full opacity, so the 0x99 prefixes have no effect here and the
        // 0x44000000 default gives an opaque black border.
        int accent = 0xFF000000 | (rawColor & 0x00FFFFFF);
        // The box pads 3 px left and right and 2 px above and below. Text 50 wide at x 100 spans
        // 97 to 153.
        int x1 = x - 3;
        int y1 = y - 2;
        int x2 = x + width + 3;
        int y2 = y + height + 2;

        drawContext.method_25294(x1, y1, x2, y2, BACKDROP);
        drawContext.method_25294(x1, y1, x2, y1 + 1, accent);
        drawContext.method_25294(x1, y2 - 1, x2, y2, accent);
        drawContext.method_25294(x1, y1, x1 + 1, y2, accent);
        drawContext.method_25294(x2 - 1, y1, x2, y2, accent);
    }

    public static void drawText(class_332 drawContext, int x, int y, int color, String text) {
        // Text pieces and tokens alternate, so piece i is followed by token i. The limit -1 keeps
        // trailing empty pieces, and a leading token yields an empty first piece.
        String[] texts = text.split(TEXTURE_PATTERN, -1);
        Matcher matcher = TEXTURE_REGEX.matcher(text);

        // Each pass draws piece i and then token i, if one is left. Once the pieces run out, the
        // loop stops.
        while (texts.length > 0) {
            drawContext.method_25303(class_310.method_1551().field_1772, texts[0], x, y, color);
            x += class_310.method_1551().field_1772.method_1727(texts[0]);

            if (matcher.find()) {
                String textureName = matcher.group(1);
                class_2960 texture = textures.get(textureName);

                if (texture != null) {
                    drawContext.method_25290(texture, x, y, 0.0F, 0.0F, 8, 8, 8, 8);
                    x += 8;
                }
            }

            texts = Arrays.copyOfRange(texts, 1, texts.length);
        }
    }

    public static int getTextWidth(String text) {
        String[] texts = text.split(TEXTURE_PATTERN, -1);

        Matcher matcher = TEXTURE_REGEX.matcher(text);
        // Width is the first piece plus, for each token, the following piece and 8 px if known.
        int width = class_310.method_1551().field_1772.method_1727(texts[0]);

        while (matcher.find()) {
            String textureName = matcher.group(1);
            class_2960 texture = textures.get(textureName);

            if (texture != null) {
                width += 8;
            }

            texts = Arrays.copyOfRange(texts, 1, texts.length);
            if (texts.length > 0) {
                width += class_310.method_1551().field_1772.method_1727(texts[0]);
            }
        }

        return width;
    }

    public static int getBlockWidth(String text) {
        // The 6 extra pixels match drawBox's 3 px padding on each side, so a block's width equals
        // its box's width.
        return 6 + getTextWidth(COLOR_PATTERN.matcher(text).replaceFirst(""));
    }

}
