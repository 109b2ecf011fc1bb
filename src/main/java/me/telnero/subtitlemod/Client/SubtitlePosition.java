/*
 * Names the seven anchors the config's position key may hold; JSON stores each one by its constant
 * name.
 */
package me.telnero.subtitlemod.Client;

/**
 * Where the subtitle box sits on the screen; HOTBAR is centred above the hotbar.
 */
public enum SubtitlePosition {
    HOTBAR, CENTER, TOP_CENTER, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
