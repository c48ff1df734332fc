/*
 * Forwards Forge game-bus events to the shared GameHooks so that loader-neutral code handles
 * deaths, damage, mining speed, anvil combining, ticks, shutdown and command registration. Two
 * handlers share the damage event: one may rewrite the amount, and the other, run last, observes
 * it.
 */
package dev.zenrozo.randomloot.forge;

import dev.zenrozo.randomloot.platform.GameHooks;

import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge event subscribers — forwards Forge events to the shared {@link GameHooks}.
 */
@Mod.EventBusSubscriber(modid = "randomloot")
public final class ForgeEvents {
    private ForgeEvents() {
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        GameHooks.kill(event.getEntity(), event.getSource());
    }

    /**
     * Runs at default priority, so the amount returned by damagePre replaces the event's amount
     * before lower-priority listeners see it.
     */
    @SubscribeEvent
    public static void onLivingDamagePre(LivingDamageEvent event) {
        event.setAmount(GameHooks.damagePre(event.getEntity(), event.getSource(), event.getAmount()));
    }

    /**
     * LOWEST priority makes this run after the other listeners on the same event, so damagePost
     * receives the amount as finally settled, including the rewrite from onLivingDamagePre.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDamagePost(LivingDamageEvent event) {
        GameHooks.damagePost(event.getEntity(), event.getSource(), event.getAmount());
    }

    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        // Passes the current new speed, which earlier listeners may already have changed, and
        // stores the hook's result in its place.
        event.setNewSpeed(GameHooks.breakSpeed(event.getEntity(), event.getNewSpeed()));
    }

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        if (GameHooks.blocksAnvilCombine(event.getLeft(), event.getRight())) {
            // Cancelling the event leaves the anvil with no output for this left and right pair.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The tick event fires in both START and END phases, and this check keeps serverTick to
        // one call per server tick.
        if (event.phase == TickEvent.Phase.END) {
            GameHooks.serverTick();
        }
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        GameHooks.serverStopping();
    }

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        GameHooks.commands(event.getDispatcher());
    }
}
