/*
 * Works the settings screen opened with O, and the Additional and Graph screens it leads to,
 * through clicks, keys and typing. Each step checks both the next frame's drawing and the values
 * written to the config file. Click coordinates are chosen to fall inside the layout listed above,
 * so moving a button changes which setting a step hits.
 */
package com.example.pingdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The settings screen (O) and the Additional and Graph screens it opens, at the stand-in's
 * 427x240 GUI size: settings buttons at x 113..313, y 20, 45, ... 195; the opacity field at y 225;
 * Additional and Graph at y 255, Reset Stats and Done at y 285.
 */
public class PingDisplayGuiTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void oOpensTheSettingsAndTheCreditShowsWhileAScreenIsOpen() throws Exception {
        Game game = new Game(folder.getRoot());
        // The credit line must be absent while no screen is open and must appear once O opens
        // PingDisplayGui.
        assertFalse(game.frame("join 40").contains("Credit"));
        assertTrue(game.play("key O").contains("screen PingDisplayGui"));
        String frame = game.frame();
        assertTrue(frame, frame.contains("button \"Style: Simple\" 113,45 200x20"));
        assertTrue(frame, frame.contains("text \"Credit ModAuthor\""));
    }

    @Test
    public void eachSettingsButtonChangesTheNextFrameAndIsSaved() throws Exception {
        Game game = new Game(folder.getRoot());
        game.play("join 40", "key O");
        // The button's y, the key it saves and its value, what the next frame draws ("!": no longer draws).
        String[][] steps = {
            {"150", "showBrackets", "true", "text \"[Ping: 40ms]\" 5,5 "},
            {"50", "displayMode", "1", "text \"[40ms]\" 5,5 "},
            {"50", "displayMode", "2", "text \"[Ping: 40ms | Avg: 40 | Min: 40 | Max: 40]\" 5,5 "},
            {"50", "displayMode", "3", "text \"[\u2728 Ping: 40ms]\" 5,5 0x00FF00 shadow"},
            {"175", "showTPS", "true", "text \"[\u2728 Ping: 40ms | TPS: "},
            {"100", "showShadow", "false", "]\" 5,5 0x00FF00\n"},
            {"125", "showAnimations", "false", " 0x8000FF00\n"},
            {"75", "showBackground", "false", "!0x8000FF00"},
            {"200", "positionPreset", "1", "!5,5 "},
            {"25", "enabled", "false", "!text \"["},
        };
        // The steps run in order on one open screen, so each expectation includes every earlier
        // change: the Fancy step relies on brackets already being on, and the TPS step relies on
        // Fancy.
        for (String[] step : steps) {
            String frame = game.frame("click 150 " + step[0]);
            assertEquals(step[1], step[2], game.config().getString(step[1], "general", "", ""));
            boolean drawn = step[3].startsWith("!");
            // The check passes when a normal step's text is present or a step marked with ! no
            // longer has its text.
            assertTrue(step[1] + ":\n" + frame, frame.contains(step[3].substring(drawn ? 1 : 0)) != drawn);
        }
        // After the loop the labels reflect the last values: style 3 as Fancy, positionPreset 1 as
        // Top-Middle and enabled false as OFF.
        String frame = game.frame();
        assertTrue(frame, frame.contains("button \"Style: Fancy\""));
        assertTrue(frame, frame.contains("button \"Position: Top-Middle\""));
        assertTrue(frame, frame.contains("button \"Display: OFF\""));
    }

    @Test
    public void theOpacityFieldAppliesDigitsAndPutsBackWhatItRefuses() throws Exception {
        Game game = new Game(folder.getRoot());
        // Three Backspaces clear the default 128; of the typed 300, the value above 255 is not
        // kept, and the x typed next is not kept either, leaving 30 in both the field and the
        // file.
        game.play("join 40", "key O", "click 150 230", "key BACK", "key BACK", "key BACK", "type 300");
        String frame = game.frame("type x");
        assertTrue(frame, frame.contains("field \"30\" 113,225 200x20 focused"));
        assertEquals(30, game.config().getInt("backgroundOpacity", "general", 0, 0, 255, ""));
        assertTrue(frame, frame.contains("text \"Background Opacity (0-255):\" 113,215 "));
    }

    @Test
    public void additionalCyclesTheIntervalWithWrapTogglesDragModeAndGoesBack() throws Exception {
        Game game = new Game(folder.getRoot());
        // The click at y 260 opens Additional, and five presses of its interval button at y 25
        // step it to 15 sec.
        game.play("join 40", "key O", "click 150 260", "click 150 25", "click 150 25", "click 150 25", "click 150 25", "click 150 25");
        assertTrue(game.frame().contains("button \"Update Interval: 15 sec\""));
        // One more interval press wraps round to 0.5 sec, and the button at y 50 turns on drag
        // mode.
        String frame = game.frame("click 150 25", "click 150 50");
        assertTrue(frame, frame.contains("button \"Update Interval: 0.5 sec\""));
        // 0.5 sec is stored as 500, so the interval is kept in milliseconds, up to 15000.
        assertEquals(500, game.config().getInt("updateInterval", "general", 0, 0, 15000, ""));
        assertTrue(frame, frame.contains("button \"Drag Mode: ON\""));
        // Back, at y 80, returns to the settings screen.
        assertTrue(game.play("click 150 80").contains("screen PingDisplayGui"));
    }

    @Test
    public void theGraphShowsNoDataWithoutSamplesAndALineWithThem() throws Exception {
        Game game = new Game(folder.newFolder());
        // Joining without a value gives no ping, so the graph has no samples.
        String frame = game.frame("join", "key O", "click 250 260");
        assertTrue(frame, frame.contains("text \"No ping data available\""));
        assertTrue(game.play("click 150 215").contains("screen PingDisplayGui"));

        game = new Game(folder.newFolder());
        // A frame at 40, then another at 190 more than a second later, are expected to give the
        // graph its samples.
        game.play("join 40", "frame", "ping 190", "wait 1100", "frame");
        frame = game.frame("key O", "click 250 260");
        assertTrue(frame, frame.contains("text \"Max Ping: 190ms\""));
        // A rect line coloured 0xFFFFFF00 is taken as the drawn graph line.
        assertTrue(frame, frame.contains(" 0xFFFFFF00\n"));
    }

    @Test
    public void dragModeMovesTheBoxWithTheMouseAndSavesWhereItIsLeft() throws Exception {
        Game game = new Game(folder.getRoot());
        // Additional, Drag Mode, Back, Done: the box is at 5,5 and 68x15.
        game.play("join 40", "frame", "key O", "click 150 260", "click 150 50", "click 150 80", "click 250 290");
        // The press at 10,10 grabs the box 5,5 from its corner, and moving to 100,50 keeps that
        // offset, so the box ends at 95,45.
        game.play("mouse 10 10 down", "frame", "mouse 100 50 down", "frame", "mouse 100 50 up");
        assertTrue(game.frame().contains("text \"Ping: 40ms\" 95,45 "));
        // The new position must be saved to the file once the button is released.
        assertEquals(95, game.config().getInt("displayX", "general", 0, 0, 999, ""));
        assertEquals(45, game.config().getInt("displayY", "general", 0, 0, 999, ""));
    }
}
