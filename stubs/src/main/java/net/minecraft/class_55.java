// Stand-in for Minecraft 1.20.1 LootPool (class_55): when all its conditions pass, one entry picked at random.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.loot.v2.FabricLootPoolBuilder;

public class class_55 {
    private final List<class_79> entries;
    private final List<class_5341> conditions;

    private class_55(List<class_79> entries, List<class_5341> conditions) {
        this.entries = entries;
        this.conditions = conditions;
    }

    void generate(class_47 context, Consumer<class_1799> out) {
        for (class_5341 condition : conditions) if (!condition.test(context)) return;
        // Makes one uniform pick per generation and ignores rolls, bonus rolls, entry weights and
        // functions, unlike Minecraft.
        if (!entries.isEmpty()) entries.get(context.method_294().method_43048(entries.size())).generate(context, out);
    }

    public static class_56 method_347() { return new class_56(); }

    public static class class_56 implements FabricLootPoolBuilder {
        private final List<class_79> entries = new ArrayList<>();
        private final List<class_5341> conditions = new ArrayList<>();

        public class_56 method_351(class_79.class_80<?> entry) {
            entries.add(entry.method_419());
            return this;
        }

        @Override public class_56 conditionally(class_5341 condition) {
            conditions.add(condition);
            return this;
        }

        public class_55 method_355() { return new class_55(List.copyOf(entries), List.copyOf(conditions)); }
    }
}
