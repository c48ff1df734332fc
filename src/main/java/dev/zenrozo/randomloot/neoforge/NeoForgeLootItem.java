/*
 * Makes the NeoForge variant of the loot item route enchantment support through
 * GameHooks.enchantGate and answer NeoForge ability queries by translating them into the platform
 * ToolAction.
 */
package dev.zenrozo.randomloot.neoforge;

import dev.zenrozo.randomloot.loot.LootItem;
import dev.zenrozo.randomloot.platform.GameHooks;
import dev.zenrozo.randomloot.platform.ToolAction;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.neoforge.common.ItemAbility;

public class NeoForgeLootItem extends LootItem {
    public NeoForgeLootItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean supportsEnchantment(ItemStack stack, Holder<Enchantment> enchantment) {
        return GameHooks.enchantGate(stack, enchantment, true, false, () -> super.supportsEnchantment(stack, enchantment));
    }

    public boolean isCombineRepairable(ItemStack stack) {
        return false;
    }

    /**
     * Answers false when the instance is not an ItemStack or when NeoForgePlatformHelper has no
     * ToolAction for the ability, which it signals with null; only a mapped ability on a real
     * stack reaches canPerform.
     */
    public boolean canPerformAction(ItemInstance stack, ItemAbility itemAbility) {
        if (stack instanceof ItemStack itemStack) {
            ToolAction toolAction = NeoForgePlatformHelper.fromItemAbility(itemAbility);
            return toolAction != null && canPerform(itemStack, toolAction);
        }
        return false;
    }
}
