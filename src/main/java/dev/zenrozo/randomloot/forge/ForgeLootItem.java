/*
 * Forge tool item that routes enchanting-table checks through the shared gate, takes durability
 * from each stack, and answers Forge tool-action queries by translating them to the common action
 * type.
 */
package dev.zenrozo.randomloot.forge;

import dev.zenrozo.randomloot.loot.LootGearItem;
import dev.zenrozo.randomloot.loot.LootItem;
import dev.zenrozo.randomloot.platform.GameHooks;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.ToolAction;

/**
 * Forge subclass. Maps Forge's {@code canPerformAction} onto {@code canPerform}
 * (see {@link ForgePlatformHelper}).
 */
public class ForgeLootItem extends LootItem {
    public ForgeLootItem(Item.Properties p) {
        super(p);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // The supplier wraps the inherited check so the gate can use it as the fallback answer.
        return GameHooks.enchantGate(stack, enchantment, true, false,
                () -> super.canApplyAtEnchantingTable(stack, enchantment));
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Returns false only when the slot is unchanged and the stacks match apart from their tool
        // mod, which suppresses the animation for such updates.
        return slotChanged || !LootGearItem.sameApartFromToolMod(oldStack, newStack);
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        return LootGearItem.maxDamageOf(stack);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Any Forge action outside the common enum translates to null, and the null check then
        // returns false without consulting canPerform.
        dev.zenrozo.randomloot.platform.ToolAction action = ForgePlatformHelper.fromForgeAction(toolAction);
        return action != null && canPerform(stack, action);
    }
}
