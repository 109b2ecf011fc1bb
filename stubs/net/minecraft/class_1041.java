package net.minecraft;

/** Stand-in for Minecraft's Window: a fixed 854 x 480 window at GUI scale 2. */
public class class_1041 {
    public int method_4486() {
        return 427;
    }

    public int method_4502() {
        return 240;
    }
}
