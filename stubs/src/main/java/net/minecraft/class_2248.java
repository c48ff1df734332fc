// Stand-in for Minecraft 1.20.1 Block (class_2248): a kind of block with its tags.
package net.minecraft;

import java.util.Set;

public class class_2248 {
    final Set<class_6862<class_2248>> tags;
    private final class_2680 defaultState = new class_2680(this);
    @SafeVarargs
    public class_2248(class_6862<class_2248>... tags) { this.tags = Set.of(tags); }
    public class_2680 method_9564() { return defaultState; }
}
