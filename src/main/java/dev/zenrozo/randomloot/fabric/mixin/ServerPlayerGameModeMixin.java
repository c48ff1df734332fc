/*
 * Hooks the returns of two server-side item use methods, the one without a block hit result and
 * the one with it. Each forwards the player, hand and final interaction result to GameHooks, which
 * gets a separate entry point for each method; the result is only read here and never replaced.
 */
package dev.zenrozo.randomloot.fabric.mixin;

import dev.zenrozo.randomloot.platform.GameHooks;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Reports the result of both server-side item use methods to {@link GameHooks}.
 */
@Mixin(class_3225.class)
public abstract class ServerPlayerGameModeMixin {

    /**
     * A RETURN injection fires at every return statement, so the hook sees whichever result the
     * method ended with.
     */
    @Inject(method = "method_14256", at = @At("RETURN"))
    private void randomloot$afterUseItem(class_3222 player, class_1937 level, class_1799 itemStack, class_1268 hand,
                                         CallbackInfoReturnable<class_1269> cir) {
        GameHooks.afterUseItem(player, hand, cir.getReturnValue());
    }

    @Inject(method = "method_14262", at = @At("RETURN"))
    private void randomloot$afterUseItemOn(class_3222 player, class_1937 level, class_1799 itemStack, class_1268 hand,
                                           class_3965 hitResult, CallbackInfoReturnable<class_1269> cir) {
        // Only player, hand and result are passed on; the level, stack and hit result are ignored
        // here.
        GameHooks.afterUseItemOn(player, hand, cir.getReturnValue());
    }
}
