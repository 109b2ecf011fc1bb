package net.minecraft;

/** Stand-in for Minecraft's Formatting: the 22 legacy codes; field_1070 is RESET. */
public enum class_124 {
    BLACK('0', 0x000000), DARK_BLUE('1', 0x0000AA), DARK_GREEN('2', 0x00AA00), DARK_AQUA('3', 0x00AAAA),
    DARK_RED('4', 0xAA0000), DARK_PURPLE('5', 0xAA00AA), GOLD('6', 0xFFAA00), GRAY('7', 0xAAAAAA),
    DARK_GRAY('8', 0x555555), BLUE('9', 0x5555FF), GREEN('a', 0x55FF55), AQUA('b', 0x55FFFF),
    RED('c', 0xFF5555), LIGHT_PURPLE('d', 0xFF55FF), YELLOW('e', 0xFFFF55), WHITE('f', 0xFFFFFF),
    OBFUSCATED('k', null), BOLD('l', null), STRIKETHROUGH('m', null), UNDERLINE('n', null), ITALIC('o', null),
    field_1070('r', null);

    private final char code;
    private final Integer color;

    class_124(char code, Integer color) {
        this.code = code;
        this.color = color;
    }

    /** The formatting with this code, case as given, or null. */
    public static class_124 method_544(char code) {
        // Case-sensitive here, so 'C' finds nothing; Minecraft's Formatting.byCode lowercases the
        // code first.
        for (class_124 formatting : values()) {
            if (formatting.code == code) return formatting;
        }
        return null;
    }

    public boolean method_543() {
        return color != null;
    }

    public Integer method_532() {
        return color;
    }
}
