// Stand-in for Minecraft 1.20.1 LootTable (class_52): its pools, each evaluated in turn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_52 {
    private final List<class_55> pools;
    private class_52(List<class_55> pools) { this.pools = pools; }
    /**
     * Emits pool output directly, skipping Minecraft's table functions and stack splitting.
     */
    public void method_320(class_47 context, Consumer<class_1799> out) { for (class_55 pool : pools) pool.generate(context, out); }
    public static class_53 method_324() { return new class_53(); }

    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool.method_355());
            return this;
        }

        public class_52 method_338() { return new class_52(List.copyOf(pools)); }
    }
}
