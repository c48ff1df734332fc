// Stand-in for Minecraft 1.20.1 SimpleRegistry (class_2370): a map of ids to values, in registration order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2370<T> implements class_7922<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    void add(class_2960 id, T entry) {
        byId.put(id, entry);
        ids.put(entry, id);
    }

    @Override public class_2960 method_10221(T value) { return ids.get(value); }
    /**
     * An unknown id gives null, unlike Minecraft's defaulted registries, which give their default
     * entry.
     */
    @Override public T method_10223(class_2960 id) { return byId.get(id); }
    @Override public T method_29107(class_5321<T> key) { return byId.get(key.method_29177()); }
}
