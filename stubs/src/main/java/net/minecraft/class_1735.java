// Stand-in for Minecraft 1.20.1 Slot (class_1735): one slot of an inventory.
package net.minecraft;

public class class_1735 {
    private final class_1277 inventory;
    private final int index;

    /**
     * Needs class_1277; Minecraft's Slot takes any inventory.
     */
    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.inventory = (class_1277) inventory;
        this.index = index;
    }

    public class_1799 method_7677() { return inventory.method_5438(index); }
    public void method_7673(class_1799 stack) { inventory.method_5447(index, stack); }
}
