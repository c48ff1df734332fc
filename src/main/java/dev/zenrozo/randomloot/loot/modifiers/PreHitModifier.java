package dev.zenrozo.randomloot.loot.modifiers;

import net.minecraft.class_1309;

/**
 * A strike trait with an extra phase that runs before the blow's damage is dealt.
 */
public interface PreHitModifier extends EntityHurtModifier {

	/** Called just before the damage. */
	void beforeDamage(class_1309 target);
}
