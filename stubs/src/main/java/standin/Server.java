// Stand-in for the Minecraft 1.20.1 server with Fabric Loader: starts the mod and plays one scene through it.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.zenrozo.randomloot.loot.GearTags;
import dev.zenrozo.randomloot.loot.LootUtils;
import dev.zenrozo.randomloot.loot.ToolType;
import dev.zenrozo.randomloot.loot.modifiers.Modifier;
import dev.zenrozo.randomloot.loot.modifiers.TraitDispatch;
import dev.zenrozo.randomloot.platform.GameHooks;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.minecraft.*;

/** Usage: SEED BIOME TEMPERATURE DIMENSION, e.g. 42 minecraft:plains 0.8 minecraft:overworld */
public final class Server {
    private Server() {}

    public static void main(String[] args) throws Exception {
        // Fabric Loader's part: read the mod's metadata and run its main entrypoint
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(
                Server.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the first "main" entrypoint is read, as a plain class-name string, and run, unlike
        // Fabric Loader, which runs every listed "main" entrypoint and also accepts object entries
        // with "adapter" and "value".
        String main = mod.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();
        class_3218 world = new class_3218(Long.parseLong(args[0]), args[1], Float.parseFloat(args[2]), args[3]);
        class_3222 player = new class_3222(world, "Steve");
        System.out.println("started " + mod.get("id").getAsString() + " in " + String.join(" ", args));

        // the game loads a chest table, lets the mod modify it, then fills five chests from it
        class_1792 bread = class_2378.method_10230(class_7923.field_41178, new class_2960("bread"), new class_1792(new class_1792.class_1793()));
        class_52.class_53 builder = class_52.method_324().method_336(class_55.method_347().method_351(class_77.method_411(bread)));
        // Here the resource manager and loot manager arguments are always null and the hook runs
        // for this one table only, unlike the running game, which passes real managers and fires
        // MODIFY for every loot table it loads.
        LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, new class_2960("chests/simple_dungeon"), builder, LootTableSource.VANILLA);
        for (int chest = 1; chest <= 5; chest++) {
            List<class_1799> loot = new ArrayList<>();
            builder.method_338().method_320(new class_47(world.method_8409()), loot::add);
            System.out.println("chest " + chest + ": " + loot);
        }

        // the player opens a case, and carries the gear until it is revealed
        class_1792 lootCase = class_7923.field_41178.method_10223(new class_2960("randomloot", "case"));
        player.method_6122(class_1268.field_5808, new class_1799(lootCase));
        class_1799 gear = lootCase.method_7836(world, player, class_1268.field_5808).method_5466();
        player.method_6122(class_1268.field_5808, gear);
        ToolType type = LootUtils.getToolType(gear);
        System.out.println("opened a case: " + type + " \"" + gear.method_7964() + "\" colour " + gear.method_7964().method_10866()
                + ", texture " + GearTags.read(gear, LootUtils.GEAR).method_10550("texture") + ", traits " + traits(gear));
        System.out.println("  lore " + gear.method_7941("display").method_10554("Lore", 8).method_10608(0));
        int ticks = 0;
        for (; LootUtils.isRolling(gear); ticks++) gear.method_7909().method_7888(gear, world, player, 0, true);
        System.out.println("  revealed after " + ticks + " ticks");
        if (type.slot() != null) {
            player.method_5673(type.slot(), gear);
            player.method_6122(class_1268.field_5808, class_1799.field_8037);
        }

        // a fight: the game deals each blow, calling the mod where its mixins and events would
        class_1309 zombie = new class_1309(world, "Zombie", 20f) {};
        class_1282 byPlayer = new class_1282("player", player);
        for (int hit = 1; !zombie.method_29504(); hit++) {
            zombie.method_5643(byPlayer, GameHooks.damagePre(zombie, byPlayer, 3f));
            if (type.slot() == null) gear.method_7909().method_7873(gear, zombie, player);
            float taken = GameHooks.damagePre(player, new class_1282("mob", zombie), 2f);
            if (type.slot() != null) gear.method_7956((int) TraitDispatch.armorDurability(gear, world, 1f), player, p -> { });
            System.out.printf("hit %d: zombie health %.1f, player took %.1f, durability %d/%d, traits %s%n", hit,
                    zombie.method_6032(), taken, gear.method_7936() - gear.method_7919(), gear.method_7936(), traits(gear));
        }
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(zombie, byPlayer);
        System.out.println("the zombie died; player effects " + player.method_6026());
    }

    private static String traits(class_1799 gear) {
        StringBuilder out = new StringBuilder();
        for (Modifier trait : LootUtils.getModifiers(gear)) out.append(trait.tagName()).append(trait.toNBT()).append(' ');
        return out.toString().trim();
    }
}
