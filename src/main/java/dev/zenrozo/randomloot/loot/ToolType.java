/*
 * Lists every gear kind with its minable block tag, its armor slot and its enchantment targets. A
 * null tag means the kind mines nothing, and a null slot means it is a tool. LootUtils and
 * LootItem use these values to pick items, slots, textures and mining behaviour. Targets are kept
 * in an EnumSet that always includes the two extra targets the constructor adds.
 */
package dev.zenrozo.randomloot.loot;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_6862;

import org.jetbrains.annotations.Nullable;

/**
 * The kinds of loot gear: four tools, each mining its block tag, and four armor pieces, each worn
 * in its slot. Each kind takes the enchantments of its own targets.
 */
public enum ToolType {
	PICKAXE(class_3481.field_33715, null, class_1886.field_9069),
	AXE(class_3481.field_33713, null, class_1886.field_9069, class_1886.field_9074),
	SHOVEL(class_3481.field_33716, null, class_1886.field_9069),
	/**
	 * SWORD has neither a tag nor a slot, so it is a tool that never mines at tool speed.
	 */
	SWORD(null, null, class_1886.field_9074),
	HELMET(null, class_1304.field_6169, class_1886.field_9068, class_1886.field_9080, class_1886.field_9078),
	CHESTPLATE(null, class_1304.field_6174, class_1886.field_9068, class_1886.field_9071, class_1886.field_9078),
	LEGGINGS(null, class_1304.field_6172, class_1886.field_9068, class_1886.field_9076, class_1886.field_9078),
	BOOTS(null, class_1304.field_6166, class_1886.field_9068, class_1886.field_9079, class_1886.field_9078);

	/** How fast a tool breaks the blocks it mines. */
	public static final float MINING_SPEED = 8.0f;

	@Nullable
	private final class_6862<class_2248> mines;
	@Nullable
	private final class_1304 slot;
	private final Set<class_1886> targets;

	ToolType(@Nullable class_6862<class_2248> mines, @Nullable class_1304 slot, class_1886... targets) {
		this.mines = mines;
		this.slot = slot;
		// every kind also wears down and can vanish
		this.targets = EnumSet.of(class_1886.field_9082, targets);
		this.targets.add(class_1886.field_23747);
	}

	/** The slot an armor piece is worn in, or null for a tool. */
	@Nullable
	public class_1304 slot() {
		return slot;
	}

	/** Whether this tool mines the block: it is in the tool's block tag. */
	public boolean mines(class_2680 state) {
		// A kind with no tag, such as SWORD or any armor piece, mines nothing.
		return mines != null && state.method_26164(mines);
	}

	/** Whether this kind takes enchantments of the given target. */
	public boolean takes(class_1886 target) {
		return targets.contains(target);
	}
}
