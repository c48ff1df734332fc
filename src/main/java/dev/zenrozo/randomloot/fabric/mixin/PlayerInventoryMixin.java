/*
 * Changes how the player inventory's armor-damage method wears armor pieces. One wrapper scales
 * each piece's wear amount through TraitDispatch.armorDurability before making the original damage
 * call. The other widens the method's armor-item type check, so loot armor pieces are worn down as
 * well.
 */
package dev.zenrozo.randomloot.fabric.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.zenrozo.randomloot.loot.LootArmorItem;
import dev.zenrozo.randomloot.loot.modifiers.TraitDispatch;

import java.util.function.Consumer;

import net.minecraft.class_1309;
import net.minecraft.class_1661;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Lets the Unbreaking trait forgive the wear each armor piece takes when its wearer is hurt.
 */
@Mixin(class_1661.class)
public abstract class PlayerInventoryMixin {

    @WrapOperation(method = "method_7375", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_1799;method_7956(ILnet/minecraft/class_1309;Ljava/util/function/Consumer;)V"))
    private void randomloot$armorDurability(class_1799 stack, int amount, class_1309 wearer, Consumer<class_1309> onBroken,
            Operation<Void> original) {
        // The trait result is cast to int, so a fractional amount truncates toward zero; for
        // example, 2.7 becomes 2 points of wear.
        original.call(stack, (int) TraitDispatch.armorDurability(stack, wearer.method_37908(), amount), wearer, onBroken);
    }

    /** Loot armor is no ArmorItem, yet wears like one. */
    @WrapOperation(method = "method_7375", at = @At(value = "CONSTANT", args = "classValue=net/minecraft/class_1738"))
    private boolean randomloot$lootArmorWears(Object item, Operation<Boolean> original) {
        // Checks for loot armor first and otherwise defers to the original type check, so vanilla
        // armor passes through it unchanged.
        return item instanceof LootArmorItem || original.call(item);
    }
}
