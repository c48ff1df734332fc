// Stand-in for Minecraft 1.20.1 PlayerInventory (class_1661): the main slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 implements class_1263 {
    /**
     * Unbounded; Minecraft's main inventory has 36 slots.
     */
    private final List<class_1799> main = new ArrayList<>();
    public boolean method_7394(class_1799 stack) { return main.add(stack); }
    @Override public int method_5439() { return main.size(); }
    @Override public class_1799 method_5438(int slot) { return main.get(slot); }
}
