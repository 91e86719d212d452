/*
 * Draws and measures the boxed text blocks that both overlays use. Incoming text passes through
 * formatColors, and then drawBlock strips an optional leading "[#RRGGBB]" tag, picks a border
 * colour, draws the backdrop and border, and draws the text with icons placed inline. getTextWidth
 * and getBlockWidth follow drawText's layout, so callers can centre a block before drawing it.
 */
package com.syviro.hud.fabric.util;

import static com.syviro.hud.fabric.SyviRoHUDClient.MOD_ID;

import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class BoxUtil {
	/**
	 * Maps the names allowed inside ${...} to 8x8 icon textures. A token whose name is missing
	 * here is removed from the output and takes no width.
	 */
	private static final HashMap<String, class_2960> textures = new HashMap<>();

	static {
		textures.put("gemme_bleue", class_2960.method_60655(MOD_ID,
				"textures/gemme_bleu.png"));
		textures.put("gemme_rouge", class_2960.method_60655(MOD_ID,
				"textures/gemme_rouge.png"));
		textures.put("monde", class_2960.method_60655(MOD_ID, "textures/monde.png"));
		textures.put("piece",
				class_2960.method_60655(MOD_ID, "textures/piece.png"));
		textures.put("pokeball", class_2960.method_60655(MOD_ID,
				"textures/pokeball.png"));
	}

	/**
	 * The ^ anchor means only a tag at the very start counts: "[#FF0000]Hi" loses the tag, while
	 * in "Hi [#FF0000]" the tag is shown as text.
	 */
	private static final Pattern COLOR_PATTERN = Pattern.compile("^\\[#([0-9A-Fa-f]{6})\\]");

	private static final Pattern HEX_TEXT_PATTERN = Pattern.compile("&#([0-9A-Fa-f]{6})");
	private static final int BACKDROP = 0xCC0A1520;
	private static final String TEXTURE_PATTERN = "\\$\\{([a-zA-Z0-9_]+)\\}";
	private static final Pattern TEXTURE_REGEX = Pattern.compile(TEXTURE_PATTERN);

	/**
	 * Example: "&#1A2B3C" becomes "§x§1§A§2§B§3§C", and any other '&' then becomes '§', so "&aHi"
	 * becomes "§aHi". Null or empty input is returned unchanged.
	 */
	public static String formatColors(String text) {
		if (text == null || text.isEmpty())
			return text;
		Matcher m = HEX_TEXT_PATTERN.matcher(text);
		StringBuilder result = new StringBuilder();

		int last = 0;
		while (m.find()) {
			result.append(text, last, m.start());

			result.append("§x");

			for (char c : m.group(1).toCharArray()) {
				result.append('§').append(c);
			}

			last = m.end();
		}

		result.append(text, last, text.length());

		return result.toString().replace("&", "§");
	}

	public static void drawBlock(class_332 drawContext, int x, int y, String text) {
		// The tag is removed only for display and width, because getBoxColor still needs the
		// original text.
		String displayText = COLOR_PATTERN.matcher(text).replaceFirst("");
		final int textWidth = getTextWidth(displayText);

		final int textHeight = class_310.method_1551().field_1772.field_2000;

		int boxColor = getBoxColor(text);

		drawBox(drawContext, x, y, textWidth, textHeight, boxColor);

		drawText(drawContext, x, y + 1, 0xFFFFFFFF, displayText);
	}

	private static int getBoxColor(String text) {
		Matcher colorMatcher = COLOR_PATTERN.matcher(text);
		if (colorMatcher.find()) {
			String hexColor = colorMatcher.group(1);
			try {
				// The tag's six digits supply the RGB, with 0x99 as the top byte; e.g. "[#FF8800]"
				// gives 0x99FF8800.
				int color = (int) Long.parseLong(hexColor, 16);
				return 0x99000000 | color;
			} catch (NumberFormatException ignored) {}
		}

		// The tokens are tested in this fixed order, whatever their position in the text, so text
		// containing both ${monde} and ${piece} gets the ${piece} colour.
		if (text.contains("${piece}")) {
			return 0x993498DB;
		}
		if (text.contains("${gemme_rouge}")) {
			return 0x99E74C3C;
		}
		if (text.contains("${pokeball}")) {
			return 0x9927AE60;
		}
		if (text.contains("${monde}")) {
			return 0x991ABC9C;
		}
		if (text.contains("${gemme_bleue}")) {
			return 0x999B59B6;
		}

		return 0x44000000;
	}

	private static void drawBox(class_332 drawContext, int x, int y, int width, int height, int rawColor) {
		// Only the RGB of the chosen colour is kept, and the top byte is forced to 0xFF, so the
		// fallback 0x44000000 gives an opaque black border.
		int accent = 0xFF000000 | (rawColor & 0x00FFFFFF);

		// The padding is 3 pixels on each side and 2 above and below; e.g. x=10, y=4, width 50 and
		// height 9 give (7,2) to (63,15).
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
        // The limit -1 keeps trailing empty pieces, so every token follows a piece and is drawn.
        String[] texts = text.split(TEXTURE_PATTERN, -1);

        Matcher matcher = TEXTURE_REGEX.matcher(text);

        // Each pass draws one piece, moves right by its width, then draws the next token's icon if
        // the name is known. For example, "a${piece}b" splits into ["a","b"], drawing a, the icon,
        // then b, and the final pass finds no further token.
        while (texts.length > 0) {
            drawContext.method_25303(class_310.method_1551().field_1772, texts[0], x, y, color);

            x += class_310.method_1551().field_1772.method_1727(texts[0]);

            if (matcher.find()) {
                String textureName = matcher.group(1);

                class_2960 texture = textures.get(textureName);
				if (texture != null) {
                    drawContext.method_25290(texture, x, y, 0, 0, 8, 8, 8, 8);

                    x += 8;
                }
            }
			
			texts = Arrays.copyOfRange(texts, 1, texts.length);
		}
	}

	public static int getTextWidth(String text) {
		String[] texts = text.split(TEXTURE_PATTERN, -1);

        Matcher matcher = TEXTURE_REGEX.matcher(text);

		// With limit -1, split always returns at least one piece, so texts[0] exists; each token
		// found then adds its icon width plus the piece that follows it, matching drawText.
		int width = class_310.method_1551().field_1772.method_1727(texts[0]);

		while (matcher.find()) {
			String textureName = matcher.group(1);
			class_2960 texture = textures.get(textureName);
			if (texture != null)
				width += 8;

			texts = Arrays.copyOfRange(texts, 1, texts.length);

			if (texts.length > 0) {
				width += class_310.method_1551().field_1772.method_1727(texts[0]);
			}
		}

		return width;
	}

	public static int getBlockWidth(String text) {
		// The +6 covers drawBox's 3-pixel padding on both sides; e.g. text 40 pixels wide gives a
		// block width of 46.
		return getTextWidth(COLOR_PATTERN.matcher(text).replaceFirst("")) + 6;
	}
}
