/*
 * Adds items to generated loot for a NeoForge global loot modifier whose conditions and priority
 * come from the standard codec start and whose item comes from an "item" field holding a registry
 * id. When the modifier applies, it passes the queried loot table id, the context and its item to
 * GameHooks.lootInjection, which may append stacks through a callback. Every constructed instance
 * also records its item in a shared set.
 */
package dev.zenrozo.randomloot.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.zenrozo.randomloot.platform.GameHooks;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class CaseLootModifier extends LootModifier {

    private final Item item;

    /**
     * Filled by the constructor, so it grows once per decoded modifier; being a set, repeated
     * items collapse to one entry, and nothing in this class removes entries.
     */
    public static final Set<Item> LOADED_ITEMS = ConcurrentHashMap.newKeySet();

    public static final MapCodec<CaseLootModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> LootModifier.codecStart(inst).and(
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(e -> e.item)
    ).apply(inst, CaseLootModifier::new));

    public CaseLootModifier(Optional<Holder<LootItemCondition>> conditionsIn, int priorityIn, Item itemIn) {
        super(conditionsIn, priorityIn);
        this.item = itemIn;
        LOADED_ITEMS.add(itemIn);
    }

    @Override
    public @NotNull MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Passing generatedLoot::add lets the hook append any number of stacks, including none,
        // while the drops already in the list stay, since the same list is returned.
        GameHooks.lootInjection(context.getQueriedLootTableId(), context, this.item, generatedLoot::add);
        return generatedLoot;
    }

}
