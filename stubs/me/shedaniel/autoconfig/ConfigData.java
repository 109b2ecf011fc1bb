package me.shedaniel.autoconfig;

/** Replacement for AutoConfig's ConfigData: marks a config class. */
public interface ConfigData {}
