package com.evbefen.universalveinminer;

import com.mojang.logging.LogUtils;
import com.evbefen.universalveinminer.client.KeyBindings;
import com.evbefen.universalveinminer.command.ModCommands;
import com.evbefen.universalveinminer.config.VeinminerConfig;

import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

// Annotation tells Forge this is a mod class and must match modId in mods.toml
@Mod("universalveinminer")
public class UniversalVeinminer {

    public static final String MOD_ID = "universalveinminer";
    private static final Logger LOGGER = LogUtils.getLogger();

    public UniversalVeinminer() {
        LOGGER.info("T28's Universal Veinminer Initializing...");

        // Mod-bus listeners such as client setup are attached here, separate from the global Forge
        // bus used for commands.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register config
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, VeinminerConfig.SPEC, "universalveinminer-common.toml");

        // Client setup, and the toggle key registered on the mod bus.
        modEventBus.addListener(this::clientSetup);
        modEventBus.addListener(this::registerKeyMappings);

        // Register ourselves for server, registry, and game events (@SubscribeEvent uses this)
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void clientSetup(FMLClientSetupEvent event) {
    }

    private void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(KeyBindings.TOGGLE_VEINMINER);
    }

    // Each click of the toggle key flips veinminerEnabled, saved as the commands save.
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        while (KeyBindings.TOGGLE_VEINMINER.m_90859_()) {
            VeinminerConfig.VEINMINER_ENABLED.set(!VeinminerConfig.VEINMINER_ENABLED.get());
            VeinminerConfig.SPEC.save();
        }
    }

    /**
     * Fires on every command registration pass, so the command tree is rebuilt each time.
     */
    @SubscribeEvent
    public void onCommandsRegister(RegisterCommandsEvent event) {
        ModCommands.register(event.getDispatcher());
    }
}
