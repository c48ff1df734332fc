// Stand-in for Minecraft 1.20.1 LootCondition (class_5341).
package net.minecraft;

import java.util.function.Predicate;

public interface class_5341 extends Predicate<class_47> { class_5342 method_29325(); }
