// Stand-in for Minecraft 1.20.1 SimpleInventory (class_1277): a fixed list of stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_1277 implements class_1263 {
    private final List<class_1799> stacks;
    public class_1277(class_1799... stacks) { this.stacks = new ArrayList<>(Arrays.asList(stacks)); }

    public class_1277(int size) {
        this(new class_1799[0]);
        for (int i = 0; i < size; i++) stacks.add(class_1799.field_8037);
    }

    @Override public int method_5439() { return stacks.size(); }
    @Override public class_1799 method_5438(int slot) { return stacks.get(slot); }
    /**
     * No count clamp or markDirty here, unlike Minecraft's setStack.
     */
    public void method_5447(int slot, class_1799 stack) { stacks.set(slot, stack); }
}
