// Stand-in for Minecraft 1.20.1 PlayerEntity (class_1657): an inventory and the messages it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    /** What the player was told, for the stand-in host to read. */
    public final List<String> messages = new ArrayList<>();
    private final class_1661 inventory = new class_1661();
    protected class_1657(class_1937 world, String name) { super(world, name, 20f); }
    public class_1661 method_31548() { return inventory; }
    /**
     * Ignores overlay, which in Minecraft means the action bar.
     */
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message.toString()); }
}
