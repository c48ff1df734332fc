/*
 * Injects at the head of the smithing menu's result-take method, so GameHooks sees the menu and
 * the taking player before any of that method's own work runs.
 */
package dev.zenrozo.randomloot.fabric.mixin;

import dev.zenrozo.randomloot.platform.GameHooks;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_4862;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hands the smithing menu to {@link GameHooks#smithingTake} before the player takes the result.
 */
@Mixin(class_4862.class)
public abstract class SmithingMenuMixin {

    @Inject(method = "method_24923", at = @At("HEAD"))
    private void randomloot$traitRecipeTake(class_1657 player, class_1799 carried, CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not declared as the menu
        // type; at runtime this is the menu instance.
        GameHooks.smithingTake((class_4862) (Object) this, player);
    }
}
