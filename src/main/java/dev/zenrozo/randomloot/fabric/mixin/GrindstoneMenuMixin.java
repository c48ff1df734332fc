package dev.zenrozo.randomloot.fabric.mixin;

import dev.zenrozo.randomloot.loot.LootUtils;

import net.minecraft.class_1799;
import net.minecraft.class_3803;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Clears the grindstone result when both inputs are loot gear, so two pieces of gear
 * cannot be merged there.
 */
@Mixin(class_3803.class)
public abstract class GrindstoneMenuMixin {

    /**
     * Runs at TAIL, so the empty result replaces whatever the vanilla update put in slot 2. Slots
     * 0 and 1 are the two inputs, and both must be loot gear.
     */
    @Inject(method = "method_16695", at = @At("TAIL"))
    private void randomloot$blockLootGearCombine(CallbackInfo ci) {
        class_3803 self = (class_3803) (Object) this;
        if (LootUtils.isLootGear(self.method_7611(0).method_7677()) && LootUtils.isLootGear(self.method_7611(1).method_7677())) {
            self.method_7611(2).method_7673(class_1799.field_8037);
            self.method_7623();
        }
    }
}
