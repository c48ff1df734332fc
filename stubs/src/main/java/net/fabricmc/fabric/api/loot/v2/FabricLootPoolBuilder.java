// Stand-in for Fabric API's FabricLootPoolBuilder, which LootPool.Builder implements.
package net.fabricmc.fabric.api.loot.v2;

import net.minecraft.class_55;
import net.minecraft.class_5341;

public interface FabricLootPoolBuilder { class_55.class_56 conditionally(class_5341 condition); }
