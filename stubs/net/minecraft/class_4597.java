package net.minecraft;

/** Stand-in for Minecraft's VertexConsumerProvider and its Immediate. */
public interface class_4597 {
    class class_4598 implements class_4597 {}
}
