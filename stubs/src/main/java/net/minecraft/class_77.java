// Stand-in for Minecraft 1.20.1 ItemEntry (class_77): an entry giving one stack of an item.
package net.minecraft;

import java.util.function.Consumer;

public class class_77 extends class_85 {
    private final class_1792 item;
    private class_77(class_1792 item) { this.item = item; }
    @Override
    void generate(class_47 context, Consumer<class_1799> out) { out.accept(new class_1799(item)); }
    public static class_85.class_86<?> method_411(class_1935 item) { return new Builder(new class_77(item.method_8389())); }

    /**
     * No weight, quality or functions to set, unlike Minecraft's builder.
     */
    private static final class Builder extends class_85.class_86<Builder> {
        private final class_77 entry;
        Builder(class_77 entry) { this.entry = entry; }
        @Override public class_79 method_419() { return entry; }
    }
}
