// Stand-in for Fabric API's FabricItem, which Item implements.
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2680;

public interface FabricItem {
    default boolean allowNbtUpdateAnimation(class_1657 player, class_1268 hand, class_1799 oldStack, class_1799 newStack) { return true; }
    /**
     * Always false; Fabric's default defers to the item.
     */
    default boolean isSuitableFor(class_1799 stack, class_2680 state) { return false; }
}
