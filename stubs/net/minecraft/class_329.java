package net.minecraft;

/** Stand-in for Minecraft's InGameHud: the vanilla HUD draws nothing here. */
public class class_329 {
    public void method_1753(class_332 context, float tickDelta) {}
}
