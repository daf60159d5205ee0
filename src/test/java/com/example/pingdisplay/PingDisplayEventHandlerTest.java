/*
 * Reads what the HUD draws each frame, as Game prints it, across the four display modes and the
 * colour, TPS, animation and background settings. Each Game starts from a config file holding only
 * the settings it names. Frames are matched as text, so every check depends on the exact printed
 * form of the text and rect lines.
 */
package com.example.pingdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PingDisplayEventHandlerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void eachStyleShowsThePlayerListPingInBrackets() throws Exception {
        // Entry i is the text expected for displayMode i at a listed ping of 40, without its
        // brackets.
        String[] styles = {"Ping: 40ms", "40ms", "Ping: 40ms | Avg: 40 | Min: 40 | Max: 40", "\u2728 Ping: 40ms"};
        for (int mode = 0; mode < styles.length; mode++) {
            // Each mode gets a new folder, so no config from the previous mode carries over.
            Game game = new Game(folder.newFolder(), "displayMode=" + mode, "showBrackets=true");
            assertTrue(styles[mode], game.frame("join 40").contains("text \"[" + styles[mode] + "]\" 5,5 "));
        }
    }

    @Test
    public void backgroundAndFancyTextTakeThePingsColourBandWhileColourCodingIsOn() throws Exception {
        // Each ping is paired with the RGB band expected for it; the four pings step across the
        // band edges.
        int[] pings = {40, 60, 150, 250};
        String[] bands = {"00FF00", "FFFF00", "FF8000", "FF0000"};
        for (int i = 0; i < pings.length; i++) {
            String frame = new Game(folder.newFolder(), "displayMode=3").frame("join " + pings[i]);
            // The rect's alpha byte is left open by the two dots, so only its RGB part must match
            // the band.
            assertTrue(frame, Pattern.compile("^rect .* 0x.." + bands[i] + "$", Pattern.MULTILINE).matcher(frame).find());
            assertTrue(frame, frame.contains(" 0x" + bands[i] + " shadow"));
        }

        // With colour coding off, textColor 255 must be drawn as 0x0000FF, so the configured
        // colour replaces the band.
        String frame = new Game(folder.newFolder(), "displayMode=3", "showPingColor=false", "textColor=255").frame("join 40");
        assertTrue(frame, frame.contains(" 0x0000FF shadow"));
    }

    @Test
    public void theBoxShowsZeroInSingleplayerAndWhileWaitingAndNothingOutsideAWorld() throws Exception {
        Game game = new Game(folder.newFolder(), "displayMode=1");
        // Before join there is no world, so the frame command posts nothing and the frame is
        // empty.
        assertEquals("", game.frame());
        // Joining without a value leaves no listed ping, yet the box shows 0ms while the
        // calculator is still waiting.
        assertTrue(game.frame("join").contains("text \"Ping: 0ms\""));
        assertTrue(PingCalculator.isWaitingForServer());

        assertTrue(new Game(folder.newFolder(), "displayMode=1").frame("singleplayer").contains("text \"0ms\""));
    }

    @Test
    public void tpsCountsTheWorldsTicksAndFallsOnASlowServer() throws Exception {
        Game game = new Game(folder.getRoot(), "displayMode=3", "showTPS=true");
        game.frame("join 40");
        // After 1100 ms at the world's default rate, the shown TPS must lie above 19.5 and at most
        // 20.
        double healthy = tps(game.frame("wait 1100"));
        assertTrue("TPS " + healthy, healthy > 19.5 && healthy <= 20);
        // After tps 10 and another 1100 ms, the figure must drop by more than 0.3.
        double slow = tps(game.frame("tps 10", "wait 1100"));
        assertTrue("TPS " + slow, slow < healthy - 0.3);
    }

    @Test
    public void theBackgroundsAlphaPulsesWhileAnimationsAreOn() throws Exception {
        Game game = new Game(folder.getRoot());
        Set<String> backgrounds = new HashSet<>();
        // The first line of each frame is taken as the background's rect; frames 300 ms apart must
        // not all print the same one.
        backgrounds.add(game.frame("join 40").split("\n")[0]);
        for (int i = 0; i < 3; i++) {
            backgrounds.add(game.frame("wait 300").split("\n")[0]);
        }
        assertTrue(backgrounds.toString(), backgrounds.size() > 1);
    }

    /**
     * Parses the first TPS figure in a frame, failing the test when there is none.
     */
    private static double tps(String frame) {
        Matcher tps = Pattern.compile("TPS: ([0-9.]+)").matcher(frame);
        assertTrue(frame, tps.find());
        return Double.parseDouble(tps.group(1));
    }

    @Test
    public void theBackgroundCoversEachPixelOnceAndLeavesOutItsCorners() throws Exception {
        String frame = new Game(folder.getRoot()).frame("join 40");
        List<int[]> rects = new ArrayList<>();
        Matcher rect = Pattern.compile("rect (-?\\d+),(-?\\d+) (-?\\d+),(-?\\d+)").matcher(frame);
        int area = 0;
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = Integer.MIN_VALUE, bottom = Integer.MIN_VALUE;
        while (rect.find()) {
            int[] r = {Integer.parseInt(rect.group(1)), Integer.parseInt(rect.group(2)), Integer.parseInt(rect.group(3)), Integer.parseInt(rect.group(4))};
            for (int[] other : rects) {
                // Bounds are exclusive, so rects may share an edge, but any overlap in both x and
                // y fails.
                assertFalse(frame, r[0] < other[2] && other[0] < r[2] && r[1] < other[3] && other[1] < r[3]);
            }
            rects.add(r);
            area += (r[2] - r[0]) * (r[3] - r[1]);
            left = Math.min(left, r[0]);
            top = Math.min(top, r[1]);
            right = Math.max(right, r[2]);
            bottom = Math.max(bottom, r[3]);
        }
        // The rects must fill their bounding box except for 3x3 pixels at each of the four
        // corners; for a 70x17 box that is 1190 - 36 = 1154 pixels.
        assertEquals(frame, (right - left) * (bottom - top) - 4 * 3 * 3, area);
    }
}
