/*
 * Injects at the return of ServerPlayerGameMode's useItem and useItemOn so GameHooks learns the
 * outcome of a player's item use after the game's own handling. Each injection forwards only the
 * player, the hand and the InteractionResult being returned, and neither one alters that result.
 */
package dev.zenrozo.randomloot.neoforge.mixin;

import dev.zenrozo.randomloot.platform.GameHooks;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayerGameMode.class)
public abstract class ServerPlayerGameModeMixin {
    /**
     * A RETURN injection runs before every return statement in the target, so the hook fires
     * whatever the outcome, and cir.getReturnValue holds the result that is about to be returned.
     */
    @Inject(method = "useItem", at = @At("RETURN"))
    private void randomloot$afterUseItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        GameHooks.afterUseItem(player, hand, cir.getReturnValue());
    }

    @Inject(method = "useItemOn", at = @At("RETURN"))
    private void randomloot$afterUseItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult, CallbackInfoReturnable<InteractionResult> cir) {
        // Same as for useItem, but for use against a block; the hit result, level and stack are
        // not passed on.
        GameHooks.afterUseItemOn(player, hand, cir.getReturnValue());
    }
}
