/*
 * Builds the module's gametest list from one fixed table of rows, each pairing a name with a test
 * body in GameTestBodies and a tick limit. Rows turn into the game's test function objects on
 * demand: the id is the name prefixed with the namespace, and every test shares one batch and one
 * structure. The table is immutable, so its order is fixed and adding a test means adding a row
 * here.
 */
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
     * Private constructor, since the class only holds static data and helpers and is never
     * instantiated.
     */
    private GameTestTable() {}

    /** One test: its name, its body and its tick limit. */
    public record Row(String name, Consumer<class_4516> body, int maxTicks) {

        /**
         * Built fresh on each call; for example the name xp_level_curve yields
         * randomloot.xp_level_curve. Names are not checked for duplicates, so two rows with one
         * name would give two functions with the same id.
         */
        public String id() {
            return "randomloot." + name;
        }

        public class_4529 testFunction() {
            // Each call creates a new test function from the shared batch and structure plus this
            // row's id, tick limit and body; the 0L and true arguments are the same for every row.
            return new class_4529(BATCH, id(), STRUCTURE, maxTicks, 0L, true, body);
        }
    }

    /**
     * 200 ticks is ten seconds at the game's standard 20 ticks per second; every row gets it
     * because each is built through row().
     */
    public static final int DEFAULT_MAX_TICKS = 200;
    /**
     * Shared by every row, written in namespace:path form.
     */
    public static final String STRUCTURE = "randomloot:empty";
    /**
     * Every test is placed in this single batch.
     */
    public static final String BATCH = "defaultBatch";

    /**
     * List.of makes the table unmodifiable and throws on null elements, so a bad entry fails when
     * the class initializes; row order here is the order rows() and testFunctions() give back.
     */
    private static final List<Row> ROWS = List.of(
            row("enchant_type_filtering", GameTestBodies::enchantTypeFiltering),
            row("armor_enchant_filtering", GameTestBodies::armorEnchantFiltering),
            row("anvil_book_respects_enchant_gate", GameTestBodies::anvilBookRespectsEnchantGate),
            row("gear_cannot_combine_outside_anvil", GameTestBodies::gearCannotCombineOutsideAnvil),
            row("tool_mod_alone_does_not_reequip", GameTestBodies::toolModAloneDoesNotReequip),
            row("trait_grant_adds_then_levels", GameTestBodies::traitGrantAddsThenLevels),
            row("trait_grant_refuses_what_the_gate_refuses", GameTestBodies::traitGrantRefusesWhatTheGateRefuses),
            row("trait_grant_removes", GameTestBodies::traitGrantRemoves),
            row("trait_grant_stamps_world_forger", GameTestBodies::traitGrantStampsWorldForger),
            row("trait_dispatch_runs_pre_hit_traits_first", GameTestBodies::traitDispatchRunsPreHitTraitsFirst),
            row("trait_dispatch_leaves_rolling_gear_inert", GameTestBodies::traitDispatchLeavesRollingGearInert),
            row("trait_dispatch_saves_only_changed_traits", GameTestBodies::traitDispatchSavesOnlyChangedTraits),
            row("unbreaking_rolls_per_durability_point", GameTestBodies::unbreakingRollsPerDurabilityPoint),
            row("stamp_writes_what_the_gear_roll_decided", GameTestBodies::stampWritesWhatTheGearRollDecided),
            row("gen_tool_dispenser", GameTestBodies::genToolDispenser),
            row("dispenser_opens_case", GameTestBodies::dispenserOpensCase),
            row("case_opens_into_hand", GameTestBodies::caseOpensIntoHand),
            row("case_roll_reveal", GameTestBodies::caseRollReveal),
            row("deterministic_roll_lifecycles", GameTestBodies::deterministicRollLifecycles),
            row("break_block", GameTestBodies::breakBlock),
            row("advancements_load", GameTestBodies::advancementsLoad),
            row("xp_level_curve", GameTestBodies::xpLevelCurve),
            row("level_up_rolls_trait", GameTestBodies::levelUpRollsTrait),
            row("disabled_trait_is_filtered", GameTestBodies::disabledTraitIsFiltered),
            row("kill_trait_hooks", GameTestBodies::killTraitHooks),
            row("catalyst_extends_effects", GameTestBodies::catalystExtendsEffects),
            row("stench_debuffs_mobs", GameTestBodies::stenchDebuffsMobs),
            row("new_trait_recipes_load", GameTestBodies::newTraitRecipesLoad),
            row("tool_repairable", GameTestBodies::toolRepairable),
            row("armor_components", GameTestBodies::armorComponents),
            row("armor_xp_on_damage", GameTestBodies::armorXpOnDamage),
            row("thorny_reflects_for_player", GameTestBodies::thornyReflectsForPlayer),
            row("migration_restores_derived_components", GameTestBodies::migrationRestoresDerivedComponents),
            row("featherweight_softens_fall_damage", GameTestBodies::featherweightSoftensFallDamage),
            row("adrenaline_grants_speed", GameTestBodies::adrenalineGrantsSpeed),
            row("bulwark_blocks_some_hits", GameTestBodies::bulwarkBlocksSomeHits),
            row("unbreaking_skips_armor_durability", GameTestBodies::unbreakingSkipsArmorDurability),
            row("soulbound_owner_mines_faster", GameTestBodies::soulboundOwnerMinesFaster),
            row("enchanting_table_filters_by_type", GameTestBodies::enchantingTableFiltersByType),
            row("axe_tool_actions", GameTestBodies::axeToolActions),
            row("shovel_flattens", GameTestBodies::shovelFlattens),
            row("loot_injection_adds_cases", GameTestBodies::lootInjectionAddsCases),
            row("loot_injection_skips_block_drops", GameTestBodies::lootInjectionSkipsBlockDrops),
            row("anvil_cannot_combine_loot_gear", GameTestBodies::anvilCannotCombineLootGear),
            row("armor_repairable", GameTestBodies::armorRepairable),
            row("admin_commands", GameTestBodies::adminCommands),
            row("smithing_trait_gating", GameTestBodies::smithingTraitGating),
            row("smithing_craft_sequence", GameTestBodies::smithingCraftSequence),
            row("trait_recipe_counts_load", GameTestBodies::traitRecipeCountsLoad),
            row("smithing_take_consumes_count", GameTestBodies::smithingTakeConsumesCount),
            row("smithing_shift_click_consumes_count", GameTestBodies::smithingShiftClickConsumesCount),
            row("smithing_removal_costs_one", GameTestBodies::smithingRemovalCostsOne),
            row("chaotic_grants_roll_own_seeds", GameTestBodies::chaoticGrantsRollOwnSeeds),
            row("single_level_effects_stop_at_level_one", GameTestBodies::singleLevelEffectsStopAtLevelOne),
            row("clone_preserves_enchantments", GameTestBodies::clonePreservesEnchantments),
            row("loader_hooks_all_bound", GameTestBodies::loaderHooksAllBound),
            row("lumbering_fells_tree", GameTestBodies::lumberingFellsTree),
            row("veiny_breaks_vein", GameTestBodies::veinyBreaksVein),
            row("melting_keeps_stack_count", GameTestBodies::meltingKeepsStackCount),
            row("area_break_keeps_shulker_contents", GameTestBodies::areaBreakKeepsShulkerContents),
            row("detecting_markers_are_discarded", GameTestBodies::detectingMarkersAreDiscarded),
            row("armor_xp_is_capped", GameTestBodies::armorXpIsCapped),
            row("unbreakable_tool_keeps_durability", GameTestBodies::unbreakableToolKeepsDurability),
            row("loot_injection_rolls_once_per_chest", GameTestBodies::lootInjectionRollsOncePerChest),
            row("early_bird_reads_pre_hit_health", GameTestBodies::earlyBirdReadsPreHitHealth),
            row("stat_boost_traits_boost_melee", GameTestBodies::statBoostTraitsBoostMelee),
            row("right_click_traits_yield_to_usable_offhand", GameTestBodies::rightClickTraitsYieldToUsableOffhand),
            row("armor_xp_per_hit", GameTestBodies::armorXpPerHit),
            row("anvil_books_filter_by_type", GameTestBodies::anvilBooksFilterByType),
            row("creative_tab_lists_mod_items", GameTestBodies::creativeTabListsModItems),
            row("wiki_generates", GameTestBodies::wikiGenerates),
            row("wiki_needs_every_trait_recipe", GameTestBodies::wikiNeedsEveryTraitRecipe));

    public static List<Row> rows() {
        // Returns the shared unmodifiable table itself, so callers can read rows but cannot add or
        // remove them.
        return ROWS;
    }

    /** A row with the default tick limit. */
    private static Row row(String name, Consumer<class_4516> body) {
        // The only way rows are built in this file, which is why every listed test gets
        // DEFAULT_MAX_TICKS; a test needing another limit would have to use the Row constructor
        // directly.
        return new Row(name, body, DEFAULT_MAX_TICKS);
    }

    /** All rows as test functions for the Fabric loader. */
    public static List<class_4529> testFunctions() {
        // Builds new test functions on each call, in table order; Stream.toList returns an
        // unmodifiable list, so the loader cannot change it either.
        return ROWS.stream().map(Row::testFunction).toList();
    }
}
