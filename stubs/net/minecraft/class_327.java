package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Stand-in for Minecraft's TextRenderer: 6 GUI pixels a character; prints each text run it is handed. */
public class class_327 {
    public int method_1727(String text) {
        return 6 * text.length();
    }

    /** Prints the run's screen position after the matrix, its scale and its pieces. */
    public void method_30882(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
        // Colour, shadow, backgroundColor and light are ignored here; Minecraft draws with them.
        Vector3f position = matrix.transformPosition(x, y, 0, new Vector3f());
        System.out.printf("text (%s,%s) scale %s: %s%n", position.x, position.y, matrix.m00(), text);
    }

    public enum class_6415 { field_33994 }
}
