/*
 * Calls do nothing here; Minecraft's RenderSystem sets GL depth, blend and shader state.
 */
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

import java.util.function.Supplier;

import net.minecraft.class_5944;

/** Stand-in for Minecraft's RenderSystem: there is no GL here, so each state call does nothing. */
public class RenderSystem {
    public static void disableDepthTest() {}

    public static void enableDepthTest() {}

    public static void depthMask(boolean mask) {}

    public static void enableBlend() {}

    public static void disableBlend() {}

    public static void defaultBlendFunc() {}

    public static void setShader(Supplier<class_5944> shader) {}

    public static void blendFuncSeparate(GlStateManager.class_4535 srcRgb, GlStateManager.class_4534 dstRgb, GlStateManager.class_4535 srcAlpha, GlStateManager.class_4534 dstAlpha) {}

    public static void setShaderColor(float red, float green, float blue, float alpha) {}
}
