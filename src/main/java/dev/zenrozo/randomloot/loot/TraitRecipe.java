/*
 * Implements a smithing recipe record that grants one named trait to loot gear. The serializer
 * reads addition, count and trait from JSON, and writes and reads the same fields over the network
 * in the same order. Matching requires an empty template slot, loot gear as the base, and an
 * addition that matches with at least count items. The craft step runs TraitGrant on a copy of the
 * base and gives an empty stack when the grant is refused.
 */
package dev.zenrozo.randomloot.loot;

import com.google.gson.JsonObject;

import dev.zenrozo.randomloot.loot.modifiers.ModifierRegistry;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3518;
import net.minecraft.class_5455;
import net.minecraft.class_8059;

/**
 * A smithing recipe that grants a trait: no template, loot gear as the base, and at least
 * {@code count} of the addition. The smithing table takes the whole count (see GameHooks).
 */
public record TraitRecipe(class_2960 id, class_1856 addition, int count, String trait) implements class_8059 {

	/** Reads {"addition": INGREDIENT, "count": N, "trait": TAG}, and the same from a packet. */
	public static final class_1865<TraitRecipe> SERIALIZER = new class_1865<>() {
		@Override
		public TraitRecipe method_8121(class_2960 id, JsonObject json) {
			return new TraitRecipe(id, class_1856.method_52177(json.get("addition")), class_3518.method_15260(json, "count"),
					class_3518.method_15265(json, "trait"));
		}

		@Override
		public TraitRecipe method_8122(class_2960 id, class_2540 buf) {
			// Reads the fields in the same order that method_8124 writes them: ingredient, count,
			// trait. Changing one side alone breaks the packet.
			return new TraitRecipe(id, class_1856.method_8086(buf), buf.method_10816(), buf.method_19772());
		}

		@Override
		public void method_8124(class_2540 buf, TraitRecipe recipe) {
			recipe.addition().method_8088(buf);
			buf.method_10804(recipe.count());
			buf.method_10814(recipe.trait());
		}
	};

	@Override
	public boolean method_48453(class_1799 stack) {
		// Only an empty template slot matches, so the recipe is always used without a template.
		return stack.method_7960();
	}

	@Override
	public boolean method_48454(class_1799 stack) {
		return LootUtils.isLootGear(stack);
	}

	@Override
	public boolean method_30029(class_1799 stack) {
		return addition.test(stack);
	}

	@Override
	public boolean method_8115(class_1263 inventory, class_1937 world) {
		// Slots 0, 1 and 2 are the template, base and addition; with count 3, an addition stack of
		// 3 or more matches and a stack of 2 does not.
		return method_48453(inventory.method_5438(0)) && method_48454(inventory.method_5438(1))
				&& method_30029(inventory.method_5438(2)) && inventory.method_5438(2).method_7947() >= count;
	}

	/** The base with the trait granted, or empty when the gates refuse it. */
	@Override
	public class_1799 method_8116(class_1263 inventory, class_5455 registries) {
		// The base is copied, so building the result never changes the stack in slot 1; the third
		// argument is null.
		TraitGrant.Outcome outcome = TraitGrant.grant(inventory.method_5438(1).method_7972(),
				ModifierRegistry.getModifiers().get(trait), null);
		// A refused grant shows an empty output, so there is nothing to take.
		return outcome.granted() ? outcome.gear() : class_1799.field_8037;
	}

	@Override
	public class_1799 method_8110(class_5455 registries) {
		// There is no fixed output, because the result depends on the base.
		return class_1799.field_8037;
	}

	@Override
	public class_2960 method_8114() {
		return id;
	}

	@Override
	public class_1865<?> method_8119() {
		return SERIALIZER;
	}
}
