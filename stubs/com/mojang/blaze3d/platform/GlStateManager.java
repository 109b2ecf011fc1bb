package com.mojang.blaze3d.platform;

/** Stand-in for Minecraft's GlStateManager: only the blend factors the mod names. */
public class GlStateManager {
    public enum class_4535 { SRC_ALPHA, ONE }

    public enum class_4534 { ONE_MINUS_SRC_ALPHA, ZERO }
}
