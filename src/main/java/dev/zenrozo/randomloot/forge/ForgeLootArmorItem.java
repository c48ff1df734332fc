/*
 * Forge armor item that sends enchanting-table checks through the shared enchantment gate and
 * takes durability and equipment slot from each stack.
 */
package dev.zenrozo.randomloot.forge;

import dev.zenrozo.randomloot.loot.LootArmorItem;
import dev.zenrozo.randomloot.loot.LootGearItem;
import dev.zenrozo.randomloot.loot.LootUtils;
import dev.zenrozo.randomloot.platform.GameHooks;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/** Forge subclass. */
public class ForgeLootArmorItem extends LootArmorItem {
    public ForgeLootArmorItem(Item.Properties p) {
        super(p);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Passes the inherited check as a supplier so the gate can fall back on the default
        // answer.
        return GameHooks.enchantGate(stack, enchantment, true, false,
                () -> super.canApplyAtEnchantingTable(stack, enchantment));
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Plays the re-equip animation only when the slot changed or the stacks differ in more
        // than their tool mod, so tool-mod-only updates do not replay it.
        return slotChanged || !LootGearItem.sameApartFromToolMod(oldStack, newStack);
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        // Durability is read per stack, so two stacks of this item can have different maximums.
        return LootGearItem.maxDamageOf(stack);
    }

    @Override
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return LootUtils.wearableSlot(stack);
    }
}
