package dev.zenrozo.randomloot.gametest;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_4516;
import net.minecraft.class_4529;

/**
 * Every gametest this module registers, one row per test, under the
 * {@code randomloot} namespace.
 */
public final class GameTestTable {

    /**
     * No instances. The class only holds the table and builds test functions from it.
     */
    private GameTestTable() {}

    /** One test: its name, its body and its tick limit. */
    public record Row(String name, Consumer<class_4516> body, int maxTicks) {

        /**
         * The name is prefixed so every test sits in the mod's namespace; for example,
         * "break_block" becomes "randomloot.break_block". Two rows with the same name would end up
         * with the same id.
         */
        public String id() {
            return "randomloot." + name;
        }

        /**
         * Every row shares one batch and one structure, and the 0L and true arguments are fixed
         * for all rows. Only the id, tick limit and body vary from test to test.
         */
        public class_4529 testFunction() {
            return new class_4529(BATCH, id(), STRUCTURE, maxTicks, 0L, true, body);
        }
    }

    /**
     * Ticks a test may run before it fails on timeout. At the game's 20 ticks per second, 200
     * ticks is 10 seconds.
     */
    public static final int DEFAULT_MAX_TICKS = 200;
    /**
     * Shared by every row, so no test body can count on a structure of its own.
     */
    public static final String STRUCTURE = "randomloot:empty";
    public static final String BATCH = "defaultBatch";

    /**
     * List.of makes the table immutable and rejects null rows. To add a test, add a row here
     * pointing at a GameTestBodies method. The order here is the order testFunctions returns.
     */
    private static final List<Row> ROWS = List.of(
            GameTestTable.row("enchant_type_filtering", GameTestBodies::enchantTypeFiltering),
            GameTestTable.row("armor_enchant_filtering", GameTestBodies::armorEnchantFiltering),
            GameTestTable.row("anvil_book_respects_enchant_gate", GameTestBodies::anvilBookRespectsEnchantGate),
            GameTestTable.row("gear_cannot_combine_outside_anvil", GameTestBodies::gearCannotCombineOutsideAnvil),
            GameTestTable.row("tool_mod_alone_does_not_reequip", GameTestBodies::toolModAloneDoesNotReequip),
            GameTestTable.row("trait_grant_adds_then_levels", GameTestBodies::traitGrantAddsThenLevels),
            GameTestTable.row("trait_grant_refuses_what_the_gate_refuses", GameTestBodies::traitGrantRefusesWhatTheGateRefuses),
            GameTestTable.row("trait_grant_removes", GameTestBodies::traitGrantRemoves),
            GameTestTable.row("trait_grant_stamps_world_forger", GameTestBodies::traitGrantStampsWorldForger),
            GameTestTable.row("trait_dispatch_runs_pre_hit_traits_first", GameTestBodies::traitDispatchRunsPreHitTraitsFirst),
            GameTestTable.row("trait_dispatch_leaves_rolling_gear_inert", GameTestBodies::traitDispatchLeavesRollingGearInert),
            GameTestTable.row("trait_dispatch_saves_only_changed_traits", GameTestBodies::traitDispatchSavesOnlyChangedTraits),
            GameTestTable.row("unbreaking_rolls_per_durability_point", GameTestBodies::unbreakingRollsPerDurabilityPoint),
            GameTestTable.row("stamp_writes_what_the_gear_roll_decided", GameTestBodies::stampWritesWhatTheGearRollDecided),
            GameTestTable.row("gen_tool_dispenser", GameTestBodies::genToolDispenser),
            GameTestTable.row("dispenser_opens_case", GameTestBodies::dispenserOpensCase),
            GameTestTable.row("case_opens_into_hand", GameTestBodies::caseOpensIntoHand),
            GameTestTable.row("case_roll_reveal", GameTestBodies::caseRollReveal),
            GameTestTable.row("deterministic_roll_lifecycles", GameTestBodies::deterministicRollLifecycles),
            GameTestTable.row("break_block", GameTestBodies::breakBlock),
            GameTestTable.row("advancements_load", GameTestBodies::advancementsLoad),
            GameTestTable.row("xp_level_curve", GameTestBodies::xpLevelCurve),
            GameTestTable.row("level_up_rolls_trait", GameTestBodies::levelUpRollsTrait),
            GameTestTable.row("disabled_trait_is_filtered", GameTestBodies::disabledTraitIsFiltered),
            GameTestTable.row("kill_trait_hooks", GameTestBodies::killTraitHooks),
            GameTestTable.row("catalyst_extends_effects", GameTestBodies::catalystExtendsEffects),
            GameTestTable.row("stench_debuffs_mobs", GameTestBodies::stenchDebuffsMobs),
            GameTestTable.row("new_trait_recipes_load", GameTestBodies::newTraitRecipesLoad),
            GameTestTable.row("tool_repairable", GameTestBodies::toolRepairable),
            GameTestTable.row("armor_components", GameTestBodies::armorComponents),
            GameTestTable.row("armor_xp_on_damage", GameTestBodies::armorXpOnDamage),
            GameTestTable.row("thorny_reflects_for_player", GameTestBodies::thornyReflectsForPlayer),
            GameTestTable.row("migration_restores_derived_components", GameTestBodies::migrationRestoresDerivedComponents),
            GameTestTable.row("featherweight_softens_fall_damage", GameTestBodies::featherweightSoftensFallDamage),
            GameTestTable.row("adrenaline_grants_speed", GameTestBodies::adrenalineGrantsSpeed),
            GameTestTable.row("bulwark_blocks_some_hits", GameTestBodies::bulwarkBlocksSomeHits),
            GameTestTable.row("unbreaking_skips_armor_durability", GameTestBodies::unbreakingSkipsArmorDurability),
            GameTestTable.row("soulbound_owner_mines_faster", GameTestBodies::soulboundOwnerMinesFaster),
            GameTestTable.row("enchanting_table_filters_by_type", GameTestBodies::enchantingTableFiltersByType),
            GameTestTable.row("axe_tool_actions", GameTestBodies::axeToolActions),
            GameTestTable.row("shovel_flattens", GameTestBodies::shovelFlattens),
            GameTestTable.row("loot_injection_adds_cases", GameTestBodies::lootInjectionAddsCases),
            GameTestTable.row("loot_injection_skips_block_drops", GameTestBodies::lootInjectionSkipsBlockDrops),
            GameTestTable.row("anvil_cannot_combine_loot_gear", GameTestBodies::anvilCannotCombineLootGear),
            GameTestTable.row("armor_repairable", GameTestBodies::armorRepairable),
            GameTestTable.row("admin_commands", GameTestBodies::adminCommands),
            GameTestTable.row("smithing_trait_gating", GameTestBodies::smithingTraitGating),
            GameTestTable.row("smithing_craft_sequence", GameTestBodies::smithingCraftSequence),
            GameTestTable.row("trait_recipe_counts_load", GameTestBodies::traitRecipeCountsLoad),
            GameTestTable.row("smithing_take_consumes_count", GameTestBodies::smithingTakeConsumesCount),
            GameTestTable.row("smithing_shift_click_consumes_count", GameTestBodies::smithingShiftClickConsumesCount),
            GameTestTable.row("smithing_removal_costs_one", GameTestBodies::smithingRemovalCostsOne),
            GameTestTable.row("chaotic_grants_roll_own_seeds", GameTestBodies::chaoticGrantsRollOwnSeeds),
            GameTestTable.row("single_level_effects_stop_at_level_one", GameTestBodies::singleLevelEffectsStopAtLevelOne),
            GameTestTable.row("clone_preserves_enchantments", GameTestBodies::clonePreservesEnchantments),
            GameTestTable.row("loader_hooks_all_bound", GameTestBodies::loaderHooksAllBound),
            GameTestTable.row("lumbering_fells_tree", GameTestBodies::lumberingFellsTree),
            GameTestTable.row("veiny_breaks_vein", GameTestBodies::veinyBreaksVein),
            GameTestTable.row("melting_keeps_stack_count", GameTestBodies::meltingKeepsStackCount),
            GameTestTable.row("area_break_keeps_shulker_contents", GameTestBodies::areaBreakKeepsShulkerContents),
            GameTestTable.row("detecting_markers_are_discarded", GameTestBodies::detectingMarkersAreDiscarded),
            GameTestTable.row("armor_xp_is_capped", GameTestBodies::armorXpIsCapped),
            GameTestTable.row("unbreakable_tool_keeps_durability", GameTestBodies::unbreakableToolKeepsDurability),
            GameTestTable.row("loot_injection_rolls_once_per_chest", GameTestBodies::lootInjectionRollsOncePerChest),
            GameTestTable.row("early_bird_reads_pre_hit_health", GameTestBodies::earlyBirdReadsPreHitHealth),
            GameTestTable.row("stat_boost_traits_boost_melee", GameTestBodies::statBoostTraitsBoostMelee),
            GameTestTable.row("right_click_traits_yield_to_usable_offhand", GameTestBodies::rightClickTraitsYieldToUsableOffhand),
            GameTestTable.row("armor_xp_per_hit", GameTestBodies::armorXpPerHit),
            GameTestTable.row("anvil_books_filter_by_type", GameTestBodies::anvilBooksFilterByType),
            GameTestTable.row("creative_tab_lists_mod_items", GameTestBodies::creativeTabListsModItems),
            GameTestTable.row("wiki_generates", GameTestBodies::wikiGenerates),
            GameTestTable.row("wiki_needs_every_trait_recipe", GameTestBodies::wikiNeedsEveryTraitRecipe));

    /**
     * Returns the shared list itself. It cannot be modified, so callers need no defensive copy.
     */
    public static List<Row> rows() {
        return ROWS;
    }

    /** A row with the default tick limit. */
    private static Row row(String name, Consumer<class_4516> body) {
        // Every row in the table uses this. A test that needs more time should construct Row
        // directly with a larger limit.
        return new Row(name, body, DEFAULT_MAX_TICKS);
    }

    /** All rows as test functions for the Fabric loader. */
    public static List<class_4529> testFunctions() {
        // A new list is built on each call, in table order. Stream.toList makes it unmodifiable.
        return ROWS.stream().map(Row::testFunction).toList();
    }
}
