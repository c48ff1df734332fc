/*
 * Replaces one category-accepts-item call inside an enchantment-helper method with a call into
 * GameHooks.enchantGate. The hook receives the stack being enchanted, the enchantment in scope at
 * that point and the untouched vanilla call wrapped as a supplier, and its answer becomes the
 * result at that call site.
 */
package dev.zenrozo.randomloot.fabric.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import dev.zenrozo.randomloot.platform.GameHooks;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_1890;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Routes the enchantment-category check inside the enchantment helper through
 * {@link GameHooks#enchantGate}, with the vanilla check as fallback.
 */
@Mixin(class_1890.class)
public abstract class EnchantmentHelperMixin {

    @WrapOperation(method = "method_8229", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_1886;method_8177(Lnet/minecraft/class_1792;)Z"))
    private static boolean randomloot$gearEnchantGate(class_1886 category, class_1792 item, Operation<Boolean> original,
            @Local(argsOnly = true) class_1799 stack, @Local class_1887 enchantment) {
        // The vanilla category check is deferred inside a supplier, so it runs only if enchantGate
        // calls it; the true and false flags are fixed for this call site.
        return GameHooks.enchantGate(stack, enchantment, true, false,
                () -> original.call(category, item));
    }
}
