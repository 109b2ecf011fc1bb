package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's MutableText: a literal, its style, and the pieces appended after it. */
public class class_5250 implements class_2561 {
    private final String content;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String content) {
        this.content = content;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27696(class_2583 style) {
        this.style = style;
        return this;
    }

    /** Each non-empty piece as "text" and its style, e.g. "red"#FF5555+BOLD, separated by spaces. */
    @Override
    public String toString() {
        StringBuilder pieces = new StringBuilder(content.isEmpty() ? "" : '"' + content + '"' + style);
        // Siblings show only their own style here; in Minecraft they inherit unset parts from this
        // text's style.
        siblings.forEach(sibling -> pieces.append(pieces.isEmpty() ? "" : " ").append(sibling));
        return pieces.toString();
    }
}
