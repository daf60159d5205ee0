/*
 * Starts a Game with no config file and checks that loading the mod writes its default settings
 * and registers the key binding that opens its GUI.
 */
package com.example.pingdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.config.Configuration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

public class PingDisplayModTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void loadingWritesTheDefaultSettingsAndBindsO() throws Exception {
        Configuration config = new Game(folder.getRoot()).config();

        assertEquals("Ping: %dms", config.getString("displayFormat", "general", "", ""));
        assertEquals(128, config.getInt("backgroundOpacity", "general", 0, 0, 255, ""));
        assertEquals(1000, config.getInt("updateInterval", "general", 0, 0, 15000, ""));
        assertEquals(0xFFFFFF, config.getInt("textColor", "general", 0, 0, 0xFFFFFF, ""));
        assertEquals(true, config.getBoolean("showPingColor", "general", false, ""));
        // hasChanged stays false only if every getter above found its key already saved, which
        // shows that loading wrote these defaults.
        assertFalse("every key read was already in the file", config.hasChanged());

        // The mod's binding is expected to be the first one registered, at index 0 of the game's
        // list.
        KeyBinding binding = Minecraft.func_71410_x().keyBindings.get(0);
        assertEquals("Open Ping Display GUI", binding.description);
        assertEquals(Keyboard.KEY_O, binding.keyCode);
    }
}
