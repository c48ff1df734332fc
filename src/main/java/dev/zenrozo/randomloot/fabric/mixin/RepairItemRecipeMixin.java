/*
 * Cancels the crafting-grid repair recipe's match check at its start whenever the grid holds loot
 * gear, so the vanilla matching logic never runs for such grids; grids without gear fall through
 * to the normal check.
 */
package dev.zenrozo.randomloot.fabric.mixin;

import dev.zenrozo.randomloot.loot.LootUtils;

import net.minecraft.class_1937;
import net.minecraft.class_4317;
import net.minecraft.class_8566;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Keeps loot gear out of the crafting-grid repair recipe.
 */
@Mixin(class_4317.class)
public abstract class RepairItemRecipeMixin {

    /** The recipe never matches while any grid slot holds loot gear. */
    @Inject(method = "method_20808(Lnet/minecraft/class_8566;Lnet/minecraft/class_1937;)Z",
            at = @At("HEAD"), cancellable = true)
    private void randomloot$noGearRepair(class_8566 container, class_1937 level, CallbackInfoReturnable<Boolean> cir) {
        // Scans every slot up to the container size, empty ones included, not just filled slots.
        for (int i = 0; i < container.method_5439(); i++) {
            if (LootUtils.isLootGear(container.method_5438(i))) {
                // Setting a return value on this cancellable HEAD injection cancels the method,
                // and the return stops the scan at the first gear found.
                cir.setReturnValue(false);
                return;
            }
        }
    }
}
