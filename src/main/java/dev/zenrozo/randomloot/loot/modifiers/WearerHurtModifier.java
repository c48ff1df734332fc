package dev.zenrozo.randomloot.loot.modifiers;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1799;

/** A trait of worn gear that changes the damage its wearer takes. */
public interface WearerHurtModifier {

	/** @return the damage after this trait */
	float onWearerHurt(class_1799 worn, class_1309 wearer, class_1282 source, float damage);
}
