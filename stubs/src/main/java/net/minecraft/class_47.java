// Stand-in for Minecraft 1.20.1 LootContext (class_47): the random and world of one loot generation.
package net.minecraft;

public class class_47 {
    private final class_5819 random;
    private final class_3218 world;

    public class_47(class_5819 random, class_3218 world) {
        this.random = random;
        this.world = world;
    }

    public class_5819 method_294() { return random; }
    public class_3218 method_299() { return world; }
}
