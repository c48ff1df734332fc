package dev.zenrozo.randomloot.fabric;

import dev.zenrozo.randomloot.loot.LootArmorItem;
import dev.zenrozo.randomloot.loot.LootGearItem;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

/** Fabric armor item: skips the update animation when only the tool-mod data changed. */
public class FabricLootArmorItem extends LootArmorItem {

    public FabricLootArmorItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Returns false, so no update animation plays, when the two stacks match apart from tool-mod
     * data. Any other difference still animates.
     */
    @Override
    public boolean allowNbtUpdateAnimation(class_1657 player, class_1268 hand, class_1799 oldStack, class_1799 newStack) {
        // Same check as FabricLootItem#allowNbtUpdateAnimation.
        return !LootGearItem.sameApartFromToolMod(oldStack, newStack);
    }
}
