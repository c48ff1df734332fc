// Stand-in for Minecraft 1.20.1 LootPoolEntry (class_79): an entry that gives stacks.
package net.minecraft;

import java.util.function.Consumer;

public abstract class class_79 {
    abstract void generate(class_47 context, Consumer<class_1799> out);
    public abstract static class class_80<T extends class_80<T>> { public abstract class_79 method_419(); }
}
