/*
 * Implements opening a loot case when it is used. On the server it gathers the user's biome key,
 * that biome's temperature, the dimension, rain, the world seed and the user as owner into a
 * GearRoll scene. It then rolls gear with the world's random and stamps the result onto the tool
 * or the armor item given at construction. The used case is exchanged for the gear in the user's
 * hand.
 */
package dev.zenrozo.randomloot.loot;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_5328;
import net.minecraft.class_5819;
import net.minecraft.class_7924;

/** A loot case: opening it rolls a piece of gear for where it is opened and who opens it. */
public class LootCaseItem extends class_1792 {

	/** The odds that a case holds an armor piece rather than a tool. */
	public static final double ARMOR_CHANCE = 0.3;

	private final class_1792 tool;
	private final class_1792 armor;

	public LootCaseItem(class_1792.class_1793 settings, class_1792 tool, class_1792 armor) {
		super(settings);
		this.tool = tool;
		this.armor = armor;
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 held = user.method_5998(hand);
		// On the client the case is not consumed and nothing rolls; only the server produces gear.
		if (!(world instanceof class_3218 server)) return class_1271.method_22427(held);
		// orElseThrow requires the biome entry at the user's position to have a registry key.
		class_5321<class_1959> biome = world.method_23753(user.method_24515()).method_40230().orElseThrow();
		float temperature = world.method_30349().method_30530(class_7924.field_41236).method_29107(biome).method_8712();
		GearRoll.Scene scene = new GearRoll.Scene(
				new GearRoll.Place(biome.method_29177().toString(), temperature, world.method_27983().method_29177().toString()),
				server.method_8412(), world.method_8419(), new GearRoll.Owner(user.method_5845(), user.method_5820()));
		class_5819 random = world.method_8409();
		GearRoll.Rolled rolled = GearRoll.roll(random.method_43057(), scene, ARMOR_CHANCE, random);
		// A type with no slot is a tool and goes on the tool item; every armor type goes on the
		// armor item.
		class_1799 gear = LootUtils.stamp(rolled, rolled.type().slot() == null ? tool : armor);
		return class_1271.method_22427(class_5328.method_30012(held, user, gear));
	}
}
