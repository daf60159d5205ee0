/*
 * Edits the configuration screen that the mods config command opens, by clicking its fields and
 * typing, then checks the HUD frame and the saved config file. Done is expected to save and apply
 * the format and colour. Cancel is expected to leave the file's defaults, and the colour field to
 * refuse characters that are not hex digits.
 */
package com.example.pingdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The configuration screen as Forge's Mods list opens it: the format field at y 60, the colour
 * field at x 163..263, y 90, Done at x 108..208 and Cancel at x 218..318, y 220.
 */
public class PingDisplayConfigGuiTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void doneSavesTheFormatAndColourAndTheHudUsesThem() throws Exception {
        Game game = new Game(folder.getRoot());
        assertTrue(game.play("join 40", "mods config").contains("screen PingDisplayConfigGui"));
        game.play("click 150 70");
        // One Backspace per character of the default format empties the field before P %d is
        // typed.
        for (int i = 0; i < "Ping: %dms".length(); i++) {
            game.play("key BACK");
        }
        // Four Backspaces turn the default colour FFFFFF into FF, so typing 0000 gives FF0000.
        game.play("type P %d", "click 200 100", "key BACK", "key BACK", "key BACK", "key BACK", "type 0000", "click 150 230");
        assertTrue(game.frame().contains("text \"P 40\" 5,5 0xFF0000 shadow"));
        assertEquals("P %d", game.config().getString("displayFormat", "general", "", ""));
        assertEquals(0xFF0000, game.config().getInt("textColor", "general", 0, 0, 0xFFFFFF, ""));
    }

    @Test
    public void cancelChangesNothingAndTheColourFieldRefusesNonHex() throws Exception {
        Game game = new Game(folder.getRoot());
        game.play("join 40", "mods config", "click 150 70", "type !", "click 200 100", "key BACK");
        // After one Backspace the colour field holds FFFFF, and G is refused because it is not a
        // hex digit.
        assertTrue(game.frame("type G").contains("field \"FFFFF\" 163,90 100x20 focused"));
        assertTrue(game.play("click 250 230").contains("screen none"));
        assertTrue(game.frame().contains("text \"Ping: 40ms\" 5,5 0xFFFFFF shadow"));
        assertEquals("Ping: %dms", game.config().getString("displayFormat", "general", "", ""));
    }
}
