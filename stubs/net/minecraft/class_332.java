package net.minecraft;

/** Stand-in for Minecraft's DrawContext: the matrices and vertex consumers the HUD draws with. */
public class class_332 {
    private final class_4587 matrices = new class_4587();
    private final class_4597.class_4598 vertexConsumers = new class_4597.class_4598();

    public class_4587 method_51448() {
        return matrices;
    }

    public class_4597.class_4598 method_51450() {
        return vertexConsumers;
    }
}
