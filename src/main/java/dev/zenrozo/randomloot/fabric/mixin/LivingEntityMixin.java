/*
 * Targets one damage method on both the living-entity class and the player class, and replaces its
 * float amount argument at the head with the result of GameHooks.damagePre, so traits change the
 * damage before any of the method's own logic runs. The player class is targeted too, so that its
 * own version of the method is covered as well.
 */
package dev.zenrozo.randomloot.fabric.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import dev.zenrozo.randomloot.platform.GameHooks;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Routes the amount of damage a living entity is about to take through {@link GameHooks#damagePre}.
 */
@Mixin({class_1309.class, class_1657.class})
public abstract class LivingEntityMixin {

    @ModifyVariable(method = "method_6074", at = @At("HEAD"), argsOnly = true)
    private float randomloot$damagePre(float amount, @Local(argsOnly = true) class_1282 source) {
        // The cast through Object lets the mixin refer to the target instance; the damage source
        // is captured from the method's arguments.
        return GameHooks.damagePre((class_1309) (Object) this, source, amount);
    }
}
