/*
 * Makes the NeoForge armor variant of the loot item route enchantment support through
 * GameHooks.enchantGate, with the inherited check passed in as a lazily called fallback, and
 * report no combine repair.
 */
package dev.zenrozo.randomloot.neoforge;

import dev.zenrozo.randomloot.loot.LootArmorItem;
import dev.zenrozo.randomloot.platform.GameHooks;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class NeoForgeLootArmorItem extends LootArmorItem {
    public NeoForgeLootArmorItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean supportsEnchantment(ItemStack stack, Holder<Enchantment> enchantment) {
        // The supplier defers super.supportsEnchantment, so the default answer is computed only if
        // the gate asks for it.
        return GameHooks.enchantGate(stack, enchantment, true, false, () -> super.supportsEnchantment(stack, enchantment));
    }

    public boolean isCombineRepairable(ItemStack stack) {
        return false;
    }
}
