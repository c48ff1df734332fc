// Stand-in for Minecraft 1.20.1 NbtList (class_2499): a list of NBT values.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    /**
     * Gives any element's text, while Minecraft gives an empty string for elements that are not
     * strings.
     */
    public String method_10608(int index) { return index < size() ? get(index).method_10714() : ""; }
    @Override public class_2520 method_10707() {
        class_2499 copy = new class_2499();
        for (class_2520 element : this) copy.add(element.method_10707());
        return copy;
    }

    @Override public String method_10714() { return toString(); }
}
