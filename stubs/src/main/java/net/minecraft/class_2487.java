// Stand-in for Minecraft 1.20.1 NbtCompound (class_2487): a map-backed compound, equal by content.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new TreeMap<>();

    /** A number held in a compound. */
    private record Num(Number value) implements class_2520 {
        @Override public class_2520 method_10707() { return this; }
        @Override public String method_10714() { return value.toString(); }
        @Override public String toString() { return method_10714(); }
    }

    public class_2520 method_10566(String key, class_2520 value) { return entries.put(key, value); }
    public void method_10569(String key, int value) { entries.put(key, new Num(value)); }
    public void method_10544(String key, long value) { entries.put(key, new Num(value)); }
    public void method_10548(String key, float value) { entries.put(key, new Num(value)); }
    public void method_10582(String key, String value) { entries.put(key, class_2519.method_23256(value)); }
    public int method_10550(String key) { return entries.get(key) instanceof Num n ? n.value().intValue() : 0; }
    public long method_10537(String key) { return entries.get(key) instanceof Num n ? n.value().longValue() : 0L; }
    public float method_10583(String key) { return entries.get(key) instanceof Num n ? n.value().floatValue() : 0f; }
    public String method_10558(String key) { return entries.get(key) instanceof class_2519 s ? s.method_10714() : ""; }

    /** The compound under key, or a new empty one that is not attached. */
    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }
    /**
     * type is ignored, so a stored list of any element type is returned, unlike Minecraft, which
     * gives an empty list when the element type differs.
     */
    public class_2499 method_10554(String key, int type) { return entries.get(key) instanceof class_2499 l ? l : new class_2499(); }
    public boolean method_10545(String key) { return entries.containsKey(key); }
    public void method_10551(String key) { entries.remove(key); }

    /** Copies every entry of source into this compound, merging nested compounds. */
    public class_2487 method_10543(class_2487 source) {
        for (Map.Entry<String, class_2520> e : source.entries.entrySet()) {
            if (e.getValue() instanceof class_2487 c && entries.get(e.getKey()) instanceof class_2487 mine) { mine.method_10543(c); } else { entries.put(e.getKey(), e.getValue().method_10707()); }
        }
        return this;
    }

    @Override public class_2520 method_10707() { return new class_2487().method_10543(this); }
    /**
     * Gives the map's own key=value form, unlike Minecraft, which gives SNBT with key:value.
     */
    @Override public String method_10714() { return entries.toString(); }
    @Override public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }
    @Override public int hashCode() { return entries.hashCode(); }
    @Override public String toString() { return method_10714(); }
}
