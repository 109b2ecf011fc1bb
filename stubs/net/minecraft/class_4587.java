package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix4f;

/** Stand-in for Minecraft's MatrixStack: a stack of position matrices, identity at the bottom. */
public class class_4587 {
    private final Deque<Matrix4f> stack = new ArrayDeque<>(List.of(new Matrix4f()));

    public void method_22903() {
        stack.push(new Matrix4f(stack.peek()));
    }

    public void method_22905(float x, float y, float z) {
        // Only a position matrix exists and is scaled; Minecraft's MatrixStack also keeps a normal
        // matrix.
        stack.peek().scale(x, y, z);
    }

    public void method_22909() {
        stack.pop();
    }

    public class_4665 method_23760() {
        return new class_4665(stack.peek());
    }

    /** The top entry; method_23761 is its position matrix. */
    public record class_4665(Matrix4f method_23761) {}
}
