/*
 * Mixin into the server's item-use handling that reports the outcome of each use, in the air or on
 * a block, to GameHooks along with the player and hand.
 */
package dev.zenrozo.randomloot.forge.mixin;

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

/**
 * Passes the result of server-side item use (in the air or on a block) to {@link GameHooks}.
 */
@Mixin(ServerPlayerGameMode.class)
public abstract class ServerPlayerGameModeMixin {

    /**
     * A RETURN injection runs before every return of the target method, so the hook sees every
     * outcome, including early exits, after vanilla and Forge have chosen the result.
     */
    @Inject(method = "useItem", at = @At("RETURN"))
    private void randomloot$afterUseItem(ServerPlayer player, Level level, ItemStack itemStack, InteractionHand hand,
            CallbackInfoReturnable<InteractionResult> cir) {
        // Only the player, hand and result are forwarded; the level and stack parameters go
        // unused.
        GameHooks.afterUseItem(player, hand, cir.getReturnValue());
    }

    @Inject(method = "useItemOn", at = @At("RETURN"))
    private void randomloot$afterUseItemOn(ServerPlayer player, Level level, ItemStack itemStack, InteractionHand hand,
            BlockHitResult hitResult, CallbackInfoReturnable<InteractionResult> cir) {
        // Same pattern as for air use; the hit result is not passed on, so the hook cannot tell
        // which block was targeted.
        GameHooks.afterUseItemOn(player, hand, cir.getReturnValue());
    }
}
