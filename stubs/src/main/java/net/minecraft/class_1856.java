// Stand-in for Minecraft 1.20.1 Ingredient (class_1856): matches stacks by their item's id.
package net.minecraft;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class class_1856 implements Predicate<class_1799> {
    private final List<class_2960> items;
    private class_1856(List<class_2960> items) { this.items = items; }

    /** {"item": id} or an array of them. */
    public static class_1856 method_52177(JsonElement json) {
        List<class_2960> items = new ArrayList<>();
        // Only "item" entries are read, so a "tag" entry throws here, although Minecraft accepts
        // tags.
        for (JsonElement entry : json.isJsonArray() ? json.getAsJsonArray() : List.of(json))
            items.add(new class_2960(class_3518.method_15265(entry.getAsJsonObject(), "item")));
        return new class_1856(items);
    }

    public static class_1856 method_8086(class_2540 buf) {
        List<class_2960> items = new ArrayList<>();
        for (int n = buf.method_10816(); n > 0; n--) items.add(new class_2960(buf.method_19772()));
        return new class_1856(items);
    }

    public void method_8088(class_2540 buf) {
        buf.method_10804(items.size());
        items.forEach(id -> buf.method_10814(id.toString()));
    }

    @Override public boolean test(class_1799 stack) { return !stack.method_7960() && items.contains(class_7923.field_41178.method_10221(stack.method_7909())); }
}
