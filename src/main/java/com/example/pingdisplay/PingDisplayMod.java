/*
 * Forge mod entry point that sets up the shared configuration and key binding in pre-init, then
 * creates the overlay handler in init. The handler's constructor reads the configuration, so it is
 * built only after pre-init has loaded it. Registering the handler on the Forge event bus connects
 * its render and key-input methods.
 */
package com.example.pingdisplay;

import java.io.File;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.lwjgl.input.Keyboard;

@Mod(modid = PingDisplayMod.MODID, name = PingDisplayMod.NAME, version = PingDisplayMod.VERSION, acceptedMinecraftVersions = "[1.8.9]",
        guiFactory = "com.example.pingdisplay.PingDisplayGuiFactory")
public class PingDisplayMod {
    public static final String MODID = "pingdisplay";
    public static final String NAME = "Ping Display";
    public static final String VERSION = "1.5";

    // Static so the configuration screen that Forge builds from the Mods list reaches them.
    static Configuration config;
    static PingDisplayEventHandler eventHandler;
    public static KeyBinding openGuiKey;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        File configFile = event.getSuggestedConfigurationFile();
        config = new Configuration(configFile);
        config.load();

        // Saves only if loading changed anything.
        if (config.hasChanged()) {
            config.save();
        }

        // The default key is O. Players can rebind it under the given category in the controls
        // menu.
        openGuiKey = new KeyBinding("Open Ping Display GUI", Keyboard.KEY_O, "Ping Display");
        ClientRegistry.registerKeyBinding(openGuiKey);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        eventHandler = new PingDisplayEventHandler(config);
        // Registering the object on the event bus connects each of its @SubscribeEvent methods.
        MinecraftForge.EVENT_BUS.register(eventHandler);
    }
}
