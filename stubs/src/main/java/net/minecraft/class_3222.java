// Stand-in for Minecraft 1.20.1 ServerPlayerEntity (class_3222): a player on the server, with the criteria it triggered.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1657 {
    /** Ids of the criteria triggered for this player, in order. */
    public final List<class_2960> triggered = new ArrayList<>();
    public class_3222(class_3218 world, String name) { super(world, name); }
}
