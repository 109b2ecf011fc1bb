/*
 * Draws a timed, multi-line subtitle from two static fields that the packet handler sets: the
 * message and a deadline in System.nanoTime units. Each frame, renderSubtitle splits the message
 * on ';', measures each line with colour codes removed by stripColors, sizes a background box from
 * the config's paddings and scale, and places it by the configured position. It then fills the box
 * as a cut-corner shape and draws each line through parseColoredText, so '&' and '&#RRGGBB' codes
 * become styled text. The render state changed for the box is put back at the end.
 */
package me.telnero.subtitlemod.Client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5250;
import net.minecraft.class_757;

import org.joml.Matrix4f;

public class SubtitleRender {

    /**
     * Written by the packet handler and read every frame; an empty string means nothing is drawn.
     */
    public static String currentMessage = "";
    /**
     * Absolute System.nanoTime() value after which the subtitle stops drawing.
     */
    public static long endTime = 0;

    public static void renderSubtitle(class_332 guiGraphics) {
        // Expiry only hides the message and does not clear currentMessage, so it shows again only
        // when a new packet moves endTime forward.
        if (currentMessage.isEmpty() || System.nanoTime() >= endTime) return;

        class_310 mc = class_310.method_1551();
        int screenWidth = mc.method_22683().method_4486();
        int screenHeight = mc.method_22683().method_4502();

        ClientConfig config = AutoConfig.getConfigHolder(ClientConfig.class).getConfig();
        SubtitlePosition position = config.position;
        int innerPadding = config.innerPadding;
        int outerPadding = config.outerPadding;
        float textScale = config.textScale;
        double separationBelow = config.separationBelow;
        double separationRight = config.separationRight;
        int cornerCut = config.cornerCut;
        boolean textCentered = config.textCentered;

        int backgroundColor = new Color(config.backgroundColor.backgroundRed, config.backgroundColor.backgroundGreen, config.backgroundColor.backgroundBlue, config.backgroundColor.backgroundAlpha).getRGB();

        // Lines are separated by ';' in the message
        String[] lines = currentMessage.split(";");
        // The product is truncated to an int; e.g. a textScale of 1.5 gives 13.5, stored as 13.
        int lineHeight = (int) (9 * textScale);
        int maxLineWidth = 0;
        for (String line : lines) {
            // Width is measured on stripped text so colour codes add no width, and each width is
            // scaled and truncated before the maximum is taken.
            int lineWidth = (int) (mc.field_1772.method_1727(stripColors(line)) * textScale);
            if (lineWidth > maxLineWidth) maxLineWidth = lineWidth;
        }
        // The left side gets innerPadding and the right side gets innerPadding times
        // separationRight; e.g. a widest line of 100, innerPadding 4 and separationRight 1.5 give
        // 100 + 4 + 6 = 110.
        int bgWidth = (int) (maxLineWidth + innerPadding + innerPadding * separationRight);
        // e.g. 2 lines of height 9, innerPadding 4 and separationBelow 1 give 18 + 4 + 4 = 26.
        int bgHeight = (int) (lines.length * lineHeight + innerPadding + innerPadding * separationBelow);
        int startX = 0, startY = 0;

        // Centred cases use integer division, so an odd leftover pixel rounds down. A position
        // with no case here leaves the box at 0,0, and a box wider than the screen gets a negative
        // startX.
        switch (position) {
            case HOTBAR -> { startX = (screenWidth - bgWidth) / 2; startY = screenHeight - bgHeight - outerPadding; }
            case CENTER -> { startX = (screenWidth - bgWidth) / 2; startY = (screenHeight - bgHeight) / 2; }
            case TOP_CENTER -> { startX = (screenWidth - bgWidth) / 2; startY = outerPadding; }
            case TOP_LEFT -> { startX = outerPadding; startY = outerPadding; }
            case TOP_RIGHT -> { startX = screenWidth - bgWidth - outerPadding; startY = outerPadding; }
            case BOTTOM_LEFT -> { startX = outerPadding; startY = screenHeight - bgHeight - outerPadding; }
            case BOTTOM_RIGHT -> { startX = screenWidth - bgWidth - outerPadding; startY = screenHeight - bgHeight - outerPadding; }
        }

        int endX = startX + bgWidth;
        int endY = startY + bgHeight;

        // Depth test and depth writes are off so the box draws over whatever is already on screen,
        // and blending by source alpha lets backgroundAlpha make it see-through.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.setShader(class_757::method_34540);
        RenderSystem.blendFuncSeparate(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA, GlStateManager.class_4535.ONE, GlStateManager.class_4534.ZERO);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

        Matrix4f matrix4f = guiGraphics.method_51448().method_23760().method_23761();
        // Unpacks the ARGB int from Color.getRGB into 0..1 floats; e.g. an alpha of 128 becomes
        // about 0.502.
        float alpha = (backgroundColor >> 24 & 255) / 255.0F;
        float red = (backgroundColor >> 16 & 255) / 255.0F;
        float green = (backgroundColor >> 8 & 255) / 255.0F;
        float blue = (backgroundColor & 255) / 255.0F;

        // Background with cut corners, drawn as five quads
        class_287 bufferBuilder = class_289.method_1348().method_1349();
        bufferBuilder.method_1328(class_293.class_5596.field_27382, class_290.field_1576);
        // Top strip, between the cut columns, from startY down to startY + cornerCut.
        bufferBuilder.method_22918(matrix4f, (float) startX + cornerCut, (float) startY, 0.0F).method_22915(red, green, blue, alpha).method_1344();
        bufferBuilder.method_22918(matrix4f, (float) startX + cornerCut, (float) startY + cornerCut, 0.0F).method_22915(red, green, blue, alpha).method_1344();
        bufferBuilder.method_22918(matrix4f, (float) endX - cornerCut, (float) startY + cornerCut, 0.0F).method_22915(red, green, blue, alpha).method_1344();
        bufferBuilder.method_22918(matrix4f, (float) endX - cornerCut, (float) startY, 0.0F).method_22915(red, green, blue, alpha).method_1344();
        // Bottom strip, the mirror of the top one.
        bufferBuilder.method_22918(matrix4f, (float) startX + cornerCut, (float) endY - cornerCut, 0.0F).method_22915(red, green, blue, alpha).method_1344();
        bufferBuilder.method_22918(matrix4f, (float) startX + cornerCut, (float) endY, 0.0F).method_22915(red, green, blue, alpha).method_1344();
        bufferBuilder.method_22918(matrix4f, (float) endX - cornerCut, (float) endY, 0.0F).method_22915(red, green, blue, alpha).method_1344();
        bufferBuilder.method_22918(matrix4f, (float) endX - cornerCut, (float) endY - cornerCut, 0.0F).method_22915(red, green, blue, alpha).method_1344();
        // Left strip, spanning only between the cut rows so that the corner squares stay empty.
        bufferBuilder.method_22918(matrix4f, (float) startX, (float) startY + cornerCut, 0.0F).method_22915(red, green, blue, alpha).method_1344();
        bufferBuilder.method_22918(matrix4f, (float) startX, (float) endY - cornerCut, 0.0F).method_22915(red, green, blue, alpha).method_1344();
        bufferBuilder.method_22918(matrix4f, (float) startX + cornerCut, (float) endY - cornerCut, 0.0F).method_22915(red, green, blue, alpha).method_1344();
        bufferBuilder.method_22918(matrix4f, (float) startX + cornerCut, (float) startY + cornerCut, 0.0F).method_22915(red, green, blue, alpha).method_1344();
        // Right strip, the mirror of the left one.
        bufferBuilder.method_22918(matrix4f, (float) endX - cornerCut, (float) startY + cornerCut, 0.0F).method_22915(red, green, blue, alpha).method_1344();
        bufferBuilder.method_22918(matrix4f, (float) endX - cornerCut, (float) endY - cornerCut, 0.0F).method_22915(red, green, blue, alpha).method_1344();
        bufferBuilder.method_22918(matrix4f, (float) endX, (float) endY - cornerCut, 0.0F).method_22915(red, green, blue, alpha).method_1344();
        bufferBuilder.method_22918(matrix4f, (float) endX, (float) startY + cornerCut, 0.0F).method_22915(red, green, blue, alpha).method_1344();
        // Centre block between both cut rows and both cut columns, joining the four strips.
        bufferBuilder.method_22918(matrix4f, (float) startX + cornerCut, (float) startY + cornerCut, 0.0F).method_22915(red, green, blue, alpha).method_1344();
        bufferBuilder.method_22918(matrix4f, (float) startX + cornerCut, (float) endY - cornerCut, 0.0F).method_22915(red, green, blue, alpha).method_1344();
        bufferBuilder.method_22918(matrix4f, (float) endX - cornerCut, (float) endY - cornerCut, 0.0F).method_22915(red, green, blue, alpha).method_1344();
        bufferBuilder.method_22918(matrix4f, (float) endX - cornerCut, (float) startY + cornerCut, 0.0F).method_22915(red, green, blue, alpha).method_1344();
        // Finishes the buffer and draws it in one call, so it must come after all twenty vertices.
        class_286.method_43433(bufferBuilder.method_1326());

        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];

            // Each line gets its own push, scale and pop, so the scale does not compound from one
            // line to the next. Positions below are divided by textScale because the scaled matrix
            // multiplies them back.
            guiGraphics.method_51448().method_22903();
            guiGraphics.method_51448().method_22905(textScale, textScale, 1.0F);

            int textX;
            if (textCentered) {
                int lineWidth = mc.field_1772.method_1727(stripColors(line));
                // e.g. startX 50, bgWidth 110, an unscaled lineWidth of 60 and scale 1.5 give (50
                // + (110 - 90) / 2) / 1.5 = 40, which lands at 60 on screen. Centring ignores
                // innerPadding.
                textX = (int) ((startX + (bgWidth - lineWidth * textScale) / 2f) / textScale);
            } else {
                textX = (int) ((startX + innerPadding) / textScale);
            }
            // Rows step down by the truncated lineHeight in screen units before being converted
            // into the scaled space.
            int textY = (int) ((startY + innerPadding + (i * lineHeight)) / textScale);

            // The parsed text carries its own per-segment colours, and 0xFFFFFF is passed as the
            // base colour.
            mc.field_1772.method_30882(parseColoredText(line), textX, textY, 0xFFFFFF, true, guiGraphics.method_51448().method_23760().method_23761(), guiGraphics.method_51450(), class_327.class_6415.field_33994, 0, 15728880);

            guiGraphics.method_51448().method_22909();
        }

        // Undoes the state changes made before the box was drawn, so later drawing starts from the
        // defaults.
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
    }

    /**
     * Scans left to right and appends each run of plain text with the style in force at that
     * point. '&#' plus six hex digits sets an RGB colour. '&' plus a code that
     * class_124.method_544 knows either resets the style, sets a colour or adds a format. Any
     * other '&' is kept as a literal character. The style starts out white.
     */
    public static class_2561 parseColoredText(String text) {
        class_5250 result = class_2561.method_43473();
        int index = 0;
        class_2583 currentStyle = class_2583.field_24360.method_36139(0xFFFFFF);

        while (index < text.length()) {

            // Because "&#" begins with '&', legacyIndex is never greater than hexIndex when both
            // exist, so the minimum always lands on an '&'. The hex check below still recognises
            // '&#' at that spot.
            int hexIndex = text.indexOf("&#", index);
            int legacyIndex = text.indexOf('&', index);
            int nextCodeIndex;

            if (hexIndex == -1) {
                nextCodeIndex = legacyIndex;
            } else if (legacyIndex == -1) {
                nextCodeIndex = hexIndex;
            } else {
                nextCodeIndex = Math.min(hexIndex, legacyIndex);
            }

            if (nextCodeIndex == -1) {
                result.method_10852(class_2561.method_43470(text.substring(index)).method_27696(currentStyle));
                break;
            }

            if (nextCodeIndex > index) {
                result.method_10852(class_2561.method_43470(text.substring(index, nextCodeIndex)).method_27696(currentStyle));
            }

            // All eight characters must be present; e.g. "&#FF8800hi" sets colour 0xFF8800 and
            // resumes at 'h'. Bad hex falls through to the one-character code check.
            if (text.startsWith("&#", nextCodeIndex) && nextCodeIndex + 8 <= text.length()) {
                String hex = text.substring(nextCodeIndex + 2, nextCodeIndex + 8);
                if (hex.matches("[a-fA-F0-9]{6}")) {
                    currentStyle = currentStyle.method_36139(Integer.parseInt(hex, 16));
                    index = nextCodeIndex + 8;
                    continue;
                }
            }
            if (text.charAt(nextCodeIndex) == '&' && nextCodeIndex + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(nextCodeIndex + 1));
                class_124 formatting = class_124.method_544(code);
                if (formatting != null) {
                    // The code matching field_1070 drops all earlier formats and returns to plain
                    // white.
                    if (formatting == class_124.field_1070) {
                        currentStyle = class_2583.field_24360.method_36139(0xFFFFFF);
                    } else if (formatting.method_543()) {
                        currentStyle = currentStyle.method_36139(formatting.method_532());
                    } else {
                        currentStyle = currentStyle.method_27706(formatting);
                    }
                    index = nextCodeIndex + 2;
                    continue;
                }
            }

            // An '&' that is unknown or comes last, e.g. in "a&", becomes its own one-character
            // segment, and scanning moves one character past it.
            result.method_10852(class_2561.method_43470(String.valueOf(text.charAt(nextCodeIndex))).method_27696(currentStyle));
            index = nextCodeIndex + 1;
        }

        return result;
    }

    /**
     * Hex codes are removed first, then '&' followed by 0-9, a-f, k-o or r in either case, so that
     * widths are measured without codes.
     */
    public static String stripColors(String text) {
        text = text.replaceAll("&#[a-fA-F0-9]{6}", "");
        text = text.replaceAll("(?i)&[0-9a-fk-or]", "");
        return text;
    }
}
