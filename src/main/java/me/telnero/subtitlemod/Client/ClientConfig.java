/*
 * Plain settings object that AutoConfig writes to JSON and reads back. Every public field becomes
 * a key of the same name, and backgroundColor holds a nested object of four components.
 */
package me.telnero.subtitlemod.Client;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

/**
 * Client settings in config/subtitlemod.json: where the box sits, its paddings, text scale and
 * colours. Lengths are GUI pixels.
 */
@Config(name = "subtitlemod")
public class ClientConfig implements ConfigData {
    /**
     * Stored as the constant's name, as in "TOP_RIGHT". Gson reads a name that matches no constant
     * as null, and a key absent from the file keeps the value set here.
     */
    public SubtitlePosition position = SubtitlePosition.HOTBAR;
    public int innerPadding = 4;
    // Distance from the screen edge; 60 keeps a HOTBAR box clear of the hotbar and health bars.
    public int outerPadding = 60;
    public float textScale = 1.0f;
    public double separationBelow = 1.0;
    public double separationRight = 1.0;
    public int cornerCut = 2;
    public boolean textCentered = true;
    public BackgroundColor backgroundColor = new BackgroundColor();

    /**
     * Background components from 0 to 255; alpha 128 is half see-through.
     */
    public static class BackgroundColor {
        public int backgroundRed = 0;
        public int backgroundGreen = 0;
        public int backgroundBlue = 0;
        public int backgroundAlpha = 128;
    }
}
