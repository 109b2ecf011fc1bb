package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's BufferRenderer: prints each quad it is handed instead of drawing it. */
public class class_286 {
    public static void method_43433(List<float[]> vertices) {
        for (int i = 0; i + 4 <= vertices.size(); i += 4) {
            StringBuilder quad = new StringBuilder("quad");
            for (float[] vertex : vertices.subList(i, i + 4)) {
                quad.append(" (").append(vertex[0]).append(',').append(vertex[1]).append(')');
            }
            // Only the first vertex's colour is printed; Minecraft draws each vertex with its own
            // colour.
            float[] color = vertices.get(i);
            System.out.printf("%s rgba %d %d %d %d%n", quad, Math.round(color[2] * 255), Math.round(color[3] * 255), Math.round(color[4] * 255), Math.round(color[5] * 255));
        }
    }
}
