package net.minecraft;

/** Stand-in for Minecraft's ShaderProgram. */
public class class_5944 {}
