package com.example.pingdisplay;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.client.main.Main;
import net.minecraftforge.common.config.Configuration;

/**
 * The stand-in game with the mod loaded as FML loads it, driven by the game's own commands.
 */
class Game {
    private final File configFile;
    private final Main main;

    /** Starts a game in the folder, its config file first holding the given general.* settings. */
    Game(File dir, String... settings) throws Exception {
        // A new game starts in a new JVM, where the calculator holds no ping yet.
        PingCalculator.reset();
        // Main looks for config/<modid>.cfg, so this path holds only while the mod's id is
        // pingdisplay.
        configFile = new File(dir, "config/pingdisplay.cfg");
        if (settings.length > 0) {
            configFile.getParentFile().mkdirs();
            // Example: "displayMode=1", "showBrackets=true" are written as
            // "general.displayMode=1\ngeneral.showBrackets=true\n".
            Files.write(configFile.toPath(), ("general." + String.join("\ngeneral.", settings) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        PrintStream out = System.out;
        // Loading prints a "loaded ..." line; it is discarded so play() returns only what commands
        // print.
        System.setOut(new PrintStream(new ByteArrayOutputStream()));
        try {
            main = new Main(PingDisplayMod.class.getName(), dir);
        } finally {
            System.setOut(out);
        }
    }

    /** Runs the commands and returns what they printed. */
    String play(String... commands) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // UTF-8 on both sides, so characters such as ✨ in the HUD text compare as written.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            for (String command : commands) {
                main.command(command);
            }
        } finally {
            System.setOut(out);
        }
        return new String(printed.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Runs the commands, then draws a frame and returns what it drew. */
    String frame(String... commands) throws Exception {
        play(commands);
        // Main prints "frame" before drawing; the rest is the drawing, empty when there is no
        // world and no screen.
        return play("frame").substring("frame\n".length());
    }

    /** The config file as a new Configuration reads it. */
    Configuration config() {
        // A fresh Configuration each time, so the test sees what was saved to disk, not the mod's
        // copy in memory.
        Configuration config = new Configuration(configFile);
        config.load();
        return config;
    }
}
