// Stand-in for Minecraft 1.20.1 Criteria (class_174): the registered criteria by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_174 {
    private static final Map<class_2960, class_179<?>> VALUES = new HashMap<>();
    private class_174() {}

    public static <T extends class_179<?>> T method_767(T criterion) {
        // A duplicate id overwrites; Minecraft's register throws.
        VALUES.put(criterion.method_794(), criterion);
        return criterion;
    }

    public static class_179<?> method_765(class_2960 id) { return VALUES.get(id); }
}
