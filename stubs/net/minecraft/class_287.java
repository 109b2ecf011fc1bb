package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Stand-in for Minecraft's BufferBuilder: keeps each vertex as screen x, y, then r, g, b, a. */
public class class_287 {
    private final List<float[]> vertices = new ArrayList<>();
    private float[] vertex;

    public void method_1328(class_293.class_5596 drawMode, class_293 format) {
        // Just clears the list here; Minecraft's BufferBuilder throws if begin is called while
        // already building.
        vertices.clear();
    }

    public class_287 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f position = matrix.transformPosition(x, y, z, new Vector3f());
        vertex = new float[] {position.x, position.y, 1, 1, 1, 1};
        return this;
    }

    public class_287 method_22915(float red, float green, float blue, float alpha) {
        System.arraycopy(new float[] {red, green, blue, alpha}, 0, vertex, 2, 4);
        return this;
    }

    public void method_1344() {
        vertices.add(vertex);
    }

    /** The built buffer that class_286 draws. */
    public List<float[]> method_1326() {
        return List.copyOf(vertices);
    }
}
