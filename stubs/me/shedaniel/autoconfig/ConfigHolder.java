package me.shedaniel.autoconfig;

/** Replacement for AutoConfig's ConfigHolder: holds the loaded config. */
public record ConfigHolder<T extends ConfigData>(T getConfig) {}
