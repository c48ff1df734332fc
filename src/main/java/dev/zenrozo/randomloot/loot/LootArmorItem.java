/*
 * Implements the armor item for loot gear, which shares the tool's per-tick behaviour and
 * enchantability.
 */
package dev.zenrozo.randomloot.loot;

import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/** The loot armor piece: its traits act when its wearer is hurt and while it is carried. */
public class LootArmorItem extends class_1792 implements LootGearItem {

	public LootArmorItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
		// Uses the same tick as the tool, so the reveal countdown and the hold traits run for
		// armor in any inventory slot; the slot and selected flags are ignored.
		LootItem.tick(stack, world, entity);
	}

	@Override
	public int method_7837() {
		return ENCHANTABILITY;
	}
}
