/*
 * Counts blocks whose registry path ends in "_ore" around a centre and shows the count to the
 * player. A use on a block centres the search on the clicked position; a use in the air centres it
 * on the player's own position.
 */
package dev.zenrozo.randomloot.loot.modifiers;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_7923;

/** Mining tools, used anywhere: tells the player how many ore blocks lie near. */
public class Detecting extends AbstractModifier implements UseModifier {

	@Override
	public class_1269 use(class_1838 ctx) {
		report(ctx.method_8045(), ctx.method_8036(), ctx.method_8037());
		return class_1269.field_5812;
	}

	@Override
	public boolean useAnywhere() {
		return true;
	}

	@Override
	public boolean use(class_1937 level, class_1657 player, class_1268 hand) {
		report(level, player, player.method_24515());
		return true;
	}

	private void report(class_1937 world, class_1657 player, class_2338 center) {
		int ores = 0;
		// The radius is 2 + level, so level 1 searches radius 3 and level 2 searches radius 4.
		for (class_2338 pos : around(center, 2 + level()))
			if (class_7923.field_41175.method_10221(world.method_8320(pos).method_26204()).method_12832().endsWith("_ore"))
				ores++;
		player.method_7353(class_2561.method_43470(ores + " ore blocks lie near."), true);
	}
}
