package net.minecraft;

/** Stand-in for Minecraft's VertexFormats: field_1576 is POSITION_COLOR. */
public class class_290 {
    public static final class_293 field_1576 = new class_293();
}
