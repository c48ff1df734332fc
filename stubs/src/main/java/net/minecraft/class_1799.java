// Stand-in for Minecraft 1.20.1 ItemStack (class_1799): item, count, NBT (damage in it) and custom name.
package net.minecraft;

import java.util.function.Consumer;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;
    private class_2561 customName;
    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { return item; }
    public boolean method_7960() { return item == null || count <= 0; }
    public int method_7947() { return count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7934(int amount) { count -= amount; }
    public class_2487 method_7969() { return nbt; }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public class_2487 method_7941(String key) { return nbt != null && nbt.method_10545(key) ? nbt.method_10562(key) : null; }

    public class_2487 method_7911(String key) {
        if (!method_7948().method_10545(key)) nbt.method_10566(key, new class_2487());
        return nbt.method_10562(key);
    }

    /**
     * Stored in a field rather than in the NBT display tag as in Minecraft, so method_7969 never
     * shows it.
     */
    public class_1799 method_7977(class_2561 name) {
        customName = name;
        return this;
    }

    public class_2561 method_7964() { return customName != null ? customName : class_2561.method_43470(String.valueOf(class_7923.field_41178.method_10221(item))); }
    public int method_7919() { return nbt == null ? 0 : nbt.method_10550("Damage"); }
    public void method_7974(int damage) { method_7948().method_10569("Damage", damage); }
    public int method_7936() { return item == null ? 0 : item.method_7841(); }

    /** Wears the stack; when it breaks, the callback runs and the stack shrinks by one. */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        // Unlike Minecraft, there is no creative check, Unbreakable tag or Unbreaking roll: at
        // damage 58 of 59, one more point breaks it.
        if (entity.method_37908().method_8608() || method_7936() <= 0) return;
        method_7974(method_7919() + amount);
        if (method_7919() >= method_7936()) {
            breakCallback.accept(entity);
            method_7934(1);
            method_7974(0);
        }
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        if (nbt != null) copy.nbt = (class_2487) nbt.method_10707();
        copy.customName = customName;
        return copy;
    }

    @Override public String toString() { return count + " " + method_7964(); }
}
