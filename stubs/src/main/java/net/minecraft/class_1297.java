// Stand-in for Minecraft 1.20.1 Entity (class_1297): its world, position, id and name.
package net.minecraft;

import java.util.List;
import java.util.UUID;

public abstract class class_1297 {
    private final class_1937 world;
    private final String name;
    private final UUID uuid = UUID.randomUUID();
    /**
     * Fixed at (0, 64, 0) here; Minecraft entities move.
     */
    private final class_2338 pos = new class_2338(new class_2382(0, 64, 0));

    protected class_1297(class_1937 world, String name) {
        this.world = world;
        this.name = name;
    }

    public class_1937 method_37908() { return world; }
    public class_2338 method_24515() { return pos; }
    public String method_5845() { return uuid.toString(); }
    public String method_5820() { return name; }
    public Iterable<class_1799> method_5661() { return List.of(); }
    public void method_5673(class_1304 slot, class_1799 stack) { }
    public boolean method_5643(class_1282 source, float amount) { return false; }
}
