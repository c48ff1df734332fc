// Stand-in for Minecraft 1.20.1 PacketByteBuf (class_2540): values written in order and read back in order.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_2540 {
    /**
     * Holds boxed values rather than bytes, so reading the wrong type throws.
     */
    private final Deque<Object> values = new ArrayDeque<>();

    public class_2540 method_10814(String value) {
        values.add(value);
        return this;
    }

    public String method_19772() { return (String) values.poll(); }

    public class_2540 method_10804(int value) {
        values.add(value);
        return this;
    }

    public int method_10816() { return (Integer) values.poll(); }
}
