package dev.zenrozo.randomloot.forge.mixin;

import dev.zenrozo.randomloot.loot.LootUtils;

import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Clears the grindstone result when both input slots hold loot gear, then tells the menu
 * to broadcast the change.
 */
@Mixin(GrindstoneMenu.class)
public abstract class GrindstoneMenuMixin {

    /**
     * TAIL runs after vanilla has filled the result, so this clearing is the last word.
     */
    @Inject(method = "createResult", at = @At("TAIL"))
    private void randomloot$blockLootGearCombine(CallbackInfo ci) {
        // The cast through Object is needed because the mixin class only becomes a GrindstoneMenu
        // once it is applied.
        GrindstoneMenu self = (GrindstoneMenu) (Object) this;
        // One loot piece with any other item keeps the vanilla result.
        if (LootUtils.isLootGear(self.m_38853_(0).m_7993_()) && LootUtils.isLootGear(self.m_38853_(1).m_7993_())) {
            self.m_38853_(2).m_5852_(ItemStack.f_41583_);
            // Broadcasting pushes the emptied slot to clients, which would otherwise keep showing
            // the old result.
            self.m_38946_();
        }
    }
}
