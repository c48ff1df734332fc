// Stand-in for Minecraft 1.20.1 MutableText (class_5250): a string builder with a style.
package net.minecraft;

import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final StringBuilder text;
    private class_2583 style = class_2583.field_24360;
    class_5250(String text) { this.text = new StringBuilder(text); }

    public class_5250 method_27693(String more) {
        text.append(more);
        return this;
    }

    public class_5250 method_10852(class_2561 more) {
        // Only the text is kept and the appended style is lost, unlike Minecraft, which keeps
        // styled siblings.
        text.append(more);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        style = style.method_10977(formatting);
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styler) {
        style = styler.apply(style);
        return this;
    }

    @Override public class_2583 method_10866() { return style; }
    @Override public String toString() { return text.toString(); }
}
