/*
 * Defines the gear data layout and the accessors the rest of the loot code goes through. Reads go
 * through GearTags.read, so they see copies, and writes go through GearTags.mutate. stamp builds a
 * fresh stack from a rolled result. That stack gets a gear compound holding the type, texture,
 * place, optional owner and reveal countdown, the traits merged into modifiers, a coloured custom
 * name and one lore line.
 */
package dev.zenrozo.randomloot.loot;

import com.google.gson.JsonPrimitive;

import dev.zenrozo.randomloot.loot.modifiers.Modifier;
import dev.zenrozo.randomloot.loot.modifiers.ModifierRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

/**
 * Reads loot gear and stamps rolled gear into stacks. Under the tool-mod data, "gear" holds what a
 * piece is and where it was found, and "modifiers" holds its traits by tag name.
 */
public final class LootUtils {

	public static final String GEAR = "gear";
	public static final String MODIFIERS = "modifiers";
	/** The key of the reveal countdown; gear rolls while it is there. */
	public static final String REVEAL = "reveal";
	/** Ticks a newly opened piece takes to reveal itself. */
	public static final int REVEAL_TICKS = 60;

	private LootUtils() {}

	public static boolean isLootGear(class_1799 stack) {
		return stack.method_7909() instanceof LootGearItem;
	}

	public static boolean isRolling(class_1799 stack) {
		// Rolling is marked only by the presence of the reveal key, not by its value;
		// LootItem.tick removes the key when the count reaches zero.
		return GearTags.read(stack, GEAR).method_10545(REVEAL);
	}

	public static List<Modifier> getModifiers(class_1799 stack) {
		return getModifiers(GearTags.read(stack, MODIFIERS));
	}

	/** The live traits of a modifier compound, in registry order; unknown tags are skipped. */
	public static List<Modifier> getModifiers(class_2487 mods) {
		List<Modifier> traits = new ArrayList<>();
		// Iterating the registry rather than the stored tag fixes the order and drops tags with no
		// registered trait; each entry is rebuilt through its prototype's fromNBT.
		for (Map.Entry<String, Modifier> prototype : ModifierRegistry.getModifiers().entrySet())
			if (mods.method_10545(prototype.getKey()))
				traits.add(prototype.getValue().fromNBT(mods.method_10562(prototype.getKey())));
		return traits;
	}

	public static void updateModifier(class_1799 stack, Modifier trait) {
		// Writes under the trait's tag name, replacing any earlier entry for that trait.
		GearTags.mutate(stack, MODIFIERS, m -> m.method_10566(trait.tagName(), trait.toNBT()));
	}

	/**
	 * Checks only the raw tag, so a stored tag with no registered trait still counts.
	 */
	public static boolean hasRawTrait(class_1799 stack, String key) {
		return GearTags.read(stack, MODIFIERS).method_10545(key);
	}

	/** The gear's type, or null when the stack was never stamped. */
	@Nullable
	public static ToolType getToolType(class_1799 stack) {
		String type = GearTags.read(stack, GEAR).method_10558("type");
		// valueOf throws IllegalArgumentException for a stored name that matches no constant.
		return type.isEmpty() ? null : ToolType.valueOf(type);
	}

	/** How many textures a type has to pick from. */
	public static int textureCount(ToolType type) {
		// Tools pick from 8 textures and armor pieces from 4.
		return type.slot() == null ? 8 : 4;
	}

	/** The slot the gear is worn in: an armor piece's own, else the main hand. */
	public static class_1304 wearableSlot(class_1799 stack) {
		ToolType type = getToolType(stack);
		// Unstamped stacks and tools both fall back to the main hand.
		return type == null || type.slot() == null ? class_1304.field_6173 : type.slot();
	}

	/** A stack of item holding the rolled gear, rolling until its reveal countdown runs out. */
	public static class_1799 stamp(GearRoll.Rolled rolled, class_1792 item) {
		class_1799 stack = new class_1799(item);
		GearTags.mutate(stack, GEAR, gear -> {
			gear.method_10582("type", rolled.type().name());
			gear.method_10569("texture", rolled.texture());
			gear.method_10582("biome", rolled.place().biomeKey());
			gear.method_10548("temperature", rolled.place().temperature());
			gear.method_10582("dimension", rolled.place().dimension());
			if (rolled.owner() != null) {
				gear.method_10582("owner", rolled.owner().uuid());
				gear.method_10582("owner_name", rolled.owner().name());
			}
			// The reveal countdown is written at creation, so a stamped piece counts as rolling
			// from the start.
			gear.method_10569(REVEAL, REVEAL_TICKS);
		});
		// Merges the rolled traits into the new stack's empty modifiers compound.
		GearTags.mutate(stack, MODIFIERS, m -> m.method_10543(rolled.traits()));
		// The colour string has one leading character before its hex digits; for example,
		// "#FFAA00" parses to 0xFFAA00 = 16755200. A string that is not hex throws
		// NumberFormatException.
		int color = Integer.parseInt(rolled.nameColor().substring(1), 16);
		stack.method_7977(class_2561.method_43470(rolled.name()).method_27694(style -> style.method_36139(color)));
		// lore lines are text JSON; a JSON string reads as plain text
		class_2499 lore = new class_2499();
		// JsonPrimitive escapes quotes and backslashes, so any lore text becomes one valid JSON
		// string.
		lore.add(class_2519.method_23256(new JsonPrimitive(rolled.lore()).toString()));
		// Lore holds only this one line, stored under the display compound, which is created if it
		// is missing.
		stack.method_7911("display").method_10566("Lore", lore);
		return stack;
	}
}
