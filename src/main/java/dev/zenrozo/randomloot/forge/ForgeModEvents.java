package dev.zenrozo.randomloot.forge;

import dev.zenrozo.randomloot.platform.GameHooks;

import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Mod-bus (lifecycle) Forge subscribers — forwards to the shared {@link GameHooks}.
 */
@Mod.EventBusSubscriber(modid = "randomloot", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ForgeModEvents {
    private ForgeModEvents() {
    }

    /** Forwards config loading to the shared hooks. */
    @SubscribeEvent
    public static void onConfigLoad(ModConfigEvent event) {
        // Subscribing to the base ModConfigEvent type receives each of its subtypes, so config may
        // run more than once.
        GameHooks.config();
    }

    /** Lets the shared hooks fill the creative tab being built. */
    @SubscribeEvent
    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
        // The event is itself a CreativeModeTab.Output; its m_246342_ is handed over as the sink
        // for this tab's entries.
        GameHooks.creativeTab(event.getTabKey(), event::m_246342_);
    }
}
