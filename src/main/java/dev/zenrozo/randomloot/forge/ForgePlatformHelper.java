/*
 * Forge implementation of the platform services, creating the Forge item subclasses and bridging
 * between the common ToolAction enum and Forge's action objects. Actions convert outward through a
 * switch and inward through a map built from that switch once, when the class initializes, so both
 * directions always hold the same four pairs.
 */
package dev.zenrozo.randomloot.forge;

import dev.zenrozo.randomloot.loot.LootArmorItem;
import dev.zenrozo.randomloot.loot.LootItem;
import dev.zenrozo.randomloot.platform.ToolAction;
import dev.zenrozo.randomloot.platform.services.IPlatformHelper;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.Nullable;

/**
 * Forge-loader implementation of {@link IPlatformHelper}.
 */
public class ForgePlatformHelper implements IPlatformHelper {

    @Override
    public String platformName() {
        return "Forge";
    }

    @Override
    public LootItem createLootItem(Item.Properties props) {
        return new ForgeLootItem(props);
    }

    @Override
    public LootArmorItem createLootArmorItem(Item.Properties props) {
        return new ForgeLootArmorItem(props);
    }

    @Override
    public boolean canHarvestBlock(BlockState state,
            Level level, BlockPos pos,
            Player player) {
        return state.canHarvestBlock(level, pos, player);
    }

    /** Forge's action singleton for a common action. */
    static net.minecraftforge.common.ToolAction toForgeAction(ToolAction action) {
        // This switch expression has no default, so it must cover every enum constant, and adding
        // a constant fails to compile until a case is added here.
        return switch (action) {
            case AXE_STRIP -> ToolActions.AXE_STRIP;
            case AXE_SCRAPE -> ToolActions.AXE_SCRAPE;
            case AXE_WAX_OFF -> ToolActions.AXE_WAX_OFF;
            case SHOVEL_FLATTEN -> ToolActions.SHOVEL_FLATTEN;
        };
    }

    /**
     * Keys are compared by identity, which suits Forge's action constants as shared single
     * instances; the field is declared above the static block so it already exists when the block
     * fills it.
     */
    private static final Map<net.minecraftforge.common.ToolAction, ToolAction> BY_FORGE_ACTION = new IdentityHashMap<>();

    static {
        // Built by inverting toForgeAction, so a new enum case added there is picked up here with
        // no further edit.
        for (ToolAction action : ToolAction.values()) {
            BY_FORGE_ACTION.put(toForgeAction(action), action);
        }
    }

    /** The common action for a Forge one, {@code null} outside the four. */
    @Nullable
    static ToolAction fromForgeAction(net.minecraftforge.common.ToolAction action) {
        return BY_FORGE_ACTION.get(action);
    }

    @Override
    public BlockState getToolModifiedState(UseOnContext ctx, ToolAction action) {
        // Reads the block state through the context and asks Forge for the state this action would
        // produce, passing false as the final argument.
        return ctx.m_43725_()
                .m_8055_(ctx.m_8083_())
                .getToolModifiedState(ctx, toForgeAction(action), false);
    }
}
