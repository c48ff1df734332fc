package dev.zenrozo.randomloot.fabric;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import dev.zenrozo.randomloot.platform.GameHooks;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3518;
import net.minecraft.class_47;
import net.minecraft.class_5335;
import net.minecraft.class_5341;
import net.minecraft.class_5342;
import net.minecraft.class_7923;

/**
 * Fabric loot-injection condition: passes at most once per loot context per item, then
 * defers to {@link GameHooks#lootInjectionRolls}.
 */
public record OncePerLootRoll(class_1792 item) implements class_5341 {

    /**
     * Writes condition.item() as a string under "item" and reads it back through the same registry
     * lookup, so both directions stay symmetric.
     */
    public static final class_5342 TYPE = new class_5342(new class_5335<OncePerLootRoll>() {
        @Override
        public void method_516(JsonObject json, OncePerLootRoll condition, JsonSerializationContext context) {
            json.addProperty("item", class_7923.field_41178.method_10221(condition.item()).toString());
        }

        @Override
        public OncePerLootRoll method_517(JsonObject json, JsonDeserializationContext context) {
            return new OncePerLootRoll(class_7923.field_41178.method_10223(
                    new class_2960(class_3518.method_15265(json, "item"))));
        }
    });

    /** Items already rolled per loot context; weak keys drop entries once the context is collected. */
    private static final Map<class_47, Set<class_1792>> ROLLED = new WeakHashMap<>();

    @Override
    public class_5342 method_29325() {
        return TYPE;
    }

    @Override
    public boolean test(class_47 context) {
        // Fail when this item was already rolled for this context.
        synchronized (ROLLED) {
            // add returns false for a repeat, so a second injection of the same item into one
            // context fails before rolling, while distinct items each get their own pass. The lock
            // guards the shared WeakHashMap, which is not thread-safe.
            if (!ROLLED.computeIfAbsent(context, c -> new HashSet<>(2)).add(item)) {
                return false;
            }
        }
        // Runs outside the lock. The item is already recorded, so a failed roll here still uses up
        // this context's one attempt.
        return GameHooks.lootInjectionRolls(item, context);
    }
}
