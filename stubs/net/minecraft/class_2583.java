package net.minecraft;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** Stand-in for Minecraft's Style: an immutable colour and set of formats. */
public record class_2583(Integer color, Set<class_124> formats) {
    public static final class_2583 field_24360 = new class_2583(null, Set.of());

    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb, formats);
    }

    /**
     * Adds any code to the set; Minecraft's Style makes a colour code the colour and RESET the
     * empty style.
     */
    public class_2583 method_27706(class_124 formatting) {
        EnumSet<class_124> added = EnumSet.of(formatting);
        added.addAll(formats);
        return new class_2583(color, Collections.unmodifiableSet(added));
    }

    /** The colour as #RRGGBB, then each format as +NAME in code order. */
    @Override
    public String toString() {
        StringBuilder style = new StringBuilder(String.format("#%06X", color));
        formats.forEach(formatting -> style.append('+').append(formatting));
        return style.toString();
    }
}
