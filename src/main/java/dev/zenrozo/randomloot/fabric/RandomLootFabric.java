/*
 * Wires the mod into Fabric at startup. It registers the tool, armor and case items, the loot
 * condition type, the trait recipe serializer and the advancement criterion, then subscribes to
 * loot-table and death events. The case item is built from the two gear items it hands out, so
 * those must be registered first. Every built-in chest table gains one extra pool holding a single
 * case entry, gated by OncePerLootRoll, and entity deaths go to GameHooks.kill.
 */
package dev.zenrozo.randomloot.fabric;

import dev.zenrozo.randomloot.advancements.ModCriteria;
import dev.zenrozo.randomloot.loot.LootCaseItem;
import dev.zenrozo.randomloot.loot.LootUtils;
import dev.zenrozo.randomloot.loot.TraitRecipe;
import dev.zenrozo.randomloot.platform.GameHooks;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_174;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7923;

/** The Fabric start: registers the mod's items and types, and hooks loot tables and deaths. */
public class RandomLootFabric implements ModInitializer {

    public static final String MOD_ID = "randomloot";
    /** Wear a piece of gear takes before it breaks. */
    public static final int GEAR_DURABILITY = 1561;

    @Override
    public void onInitialize() {
        class_1792 tool = register("loot_item", new FabricLootItem(new FabricItemSettings().method_7895(GEAR_DURABILITY)));
        class_1792 armor = register("loot_armor", new FabricLootArmorItem(
                new FabricItemSettings().equipmentSlot(LootUtils::wearableSlot).method_7895(GEAR_DURABILITY)));
        class_1792 lootCase = register("case", new LootCaseItem(new FabricItemSettings(), tool, armor));
        class_2378.method_10230(class_7923.field_41135, id("once_per_loot_roll"), OncePerLootRoll.TYPE);
        class_2378.method_10230(class_7923.field_41189, id("trait"), TraitRecipe.SERIALIZER);
        class_174.method_767(ModCriteria.TRAITS_OBTAINED);

        // every built-in chest may hold a case
        LootTableEvents.MODIFY.register((resources, loot, tableId, table, source) -> {
            // Tables whose source is not built-in are left as they are; the path test matches ids
            // whose path begins "chests/", such as chests/simple_dungeon.
            if (source.isBuiltin() && tableId.method_12832().startsWith("chests/")) {
                // The new pool holds one case entry, and the OncePerLootRoll condition decides
                // whether it drops on this roll.
                table.method_336(class_55.method_347().method_351(class_77.method_411(lootCase))
                        .conditionally(new OncePerLootRoll(lootCase)));
            }
        });
        ServerLivingEntityEvents.AFTER_DEATH.register(GameHooks::kill);
    }

    private static class_1792 register(String name, class_1792 item) {
        // Returns the registered item, which onInitialize keeps so it can pass the tool and armor
        // to the case.
        return class_2378.method_10230(class_7923.field_41178, id(name), item);
    }

    private static class_2960 id(String name) {
        return new class_2960(MOD_ID, name);
    }
}
