package dev.zenrozo.randomloot.fabric;

import dev.zenrozo.randomloot.loot.LootGearItem;
import dev.zenrozo.randomloot.loot.LootItem;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2680;

/**
 * Fabric-side {@link LootItem}:
 * <ul>
 *   <li>{@link #allowNbtUpdateAnimation} — skips the update animation when the stacks
 *       differ only in tool-mod data.</li>
 *   <li>{@link #isSuitableFor} — defers to {@code isCorrectToolForDrops}.</li>
 * </ul>
 */
public class FabricLootItem extends LootItem {

    public FabricLootItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * This is negated, so a change limited to tool-mod data plays no update animation while every
     * other data change does.
     */
    @Override
    public boolean allowNbtUpdateAnimation(class_1657 player, class_1268 hand, class_1799 oldStack, class_1799 newStack) {
        return !LootGearItem.sameApartFromToolMod(oldStack, newStack);
    }

    /**
     * This answers exactly as isCorrectToolForDrops does, so for the same stack and state,
     * suitability and drop eligibility never disagree.
     */
    @Override
    public boolean isSuitableFor(class_1799 stack, class_2680 state) {
        return isCorrectToolForDrops(stack, state);
    }
}
