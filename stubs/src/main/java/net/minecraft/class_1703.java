// Stand-in for Minecraft 1.20.1 ScreenHandler (class_1703): a menu's slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    private final List<class_1735> slots = new ArrayList<>();

    /**
     * Pre-fills size empty slots; Minecraft's starts slotless until subclasses add some.
     */
    protected class_1703(int size) {
        class_1277 inventory = new class_1277(size);
        for (int i = 0; i < size; i++) method_7621(new class_1735(inventory, i, 0, 0));
    }

    protected class_1735 method_7621(class_1735 slot) {
        slots.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) { return slots.get(index); }

    /** Sends changed slots to the client; the stand-in has no client. */
    public void method_7623() { }
}
