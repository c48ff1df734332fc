/*
 * Implements the loot tool by handing each game event to TraitDispatch: hits, broken blocks, use
 * on a block, use in the air and inventory ticks. tick, which the armor shares, first counts down
 * the reveal while the gear is rolling and then runs the hold traits. Mining speed comes from the
 * stamped ToolType: a block in its tag mines at the fixed speed scaled by the trait stat
 * multiplier, and any other block mines at 1.0.
 */
package dev.zenrozo.randomloot.loot;

import dev.zenrozo.randomloot.loot.modifiers.TraitDispatch;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/** The loot tool: its traits act when it strikes, mines, is used and is carried. */
public class LootItem extends class_1792 implements LootGearItem {

	public LootItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
		TraitDispatch.hit(stack, target, attacker);
		return true;
	}

	@Override
	public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
		TraitDispatch.blockBroken(stack, state, pos, miner);
		return true;
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		return TraitDispatch.useOn(context);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		// A usable offhand goes first; GameHooks.afterUseItem runs these traits when it declines.
		if (hand == class_1268.field_5808 && !user.method_6079().method_7960() && TraitDispatch.usesAnywhere(stack))
			return class_1271.method_22430(stack);
		// The result is success when a use trait acted and fail otherwise; either way the stack is
		// returned as it is.
		return TraitDispatch.use(stack, world, user, hand) ? class_1271.method_22427(stack) : class_1271.method_22430(stack);
	}

	@Override
	public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
		tick(stack, world, entity);
	}

	/** Counts down the reveal, then runs the hold traits; both on the server only. */
	static void tick(class_1799 stack, class_1937 world, class_1297 holder) {
		if (!(world instanceof class_3218 server)) return;
		// Each server tick lowers the countdown by one. Starting from REVEAL_TICKS (60), the
		// stored value runs 59 down to 1, and the key is removed on the 60th tick, after which
		// isRolling is false.
		if (LootUtils.isRolling(stack)) GearTags.mutate(stack, LootUtils.GEAR, gear -> {
			int left = gear.method_10550(LootUtils.REVEAL) - 1;
			if (left > 0) gear.method_10569(LootUtils.REVEAL, left);
			else gear.method_10551(LootUtils.REVEAL);
		});
		// Hold traits run on every server tick, including while the gear is still rolling.
		TraitDispatch.tick(stack, server, holder);
	}

	@Override
	public int method_7837() {
		return ENCHANTABILITY;
	}

	@Override
	public float method_7865(class_1799 stack, class_2680 state) {
		// A correct block mines at MINING_SPEED times the multiplier, for example 8 × 1.25 = 10;
		// any other block mines at 1.0 regardless of traits.
		return isCorrectToolForDrops(stack, state) ? ToolType.MINING_SPEED * TraitDispatch.statMultiplier(stack) : 1.0f;
	}

	/** Whether the gear's type mines the block. */
	public boolean isCorrectToolForDrops(class_1799 stack, class_2680 state) {
		ToolType type = LootUtils.getToolType(stack);
		// A stack that was never stamped has no type and returns false, as does any type without a
		// block tag, such as SWORD.
		return type != null && type.mines(state);
	}
}
