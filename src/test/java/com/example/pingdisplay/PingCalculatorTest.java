/*
 * Checks PingCalculator's static state through Game's join and ping commands and through direct
 * keep-alive calls: which player-list values count as a ping, that a known ping outlasts an
 * immediate change, what reset clears, and how a keep-alive round trip is timed by id. Each new
 * Game resets that state first.
 */
package com.example.pingdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PingCalculatorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void playerListPingsOutsideZeroTo9999AreNoPing() throws Exception {
        Game game = new Game(folder.getRoot());
        // 10000 is just past 0..9999, so no ping is known and the calculator keeps waiting for the
        // server.
        game.play("join 10000");
        assertEquals(-1, PingCalculator.getAccuratePing());
        assertTrue(PingCalculator.isWaitingForServer());
        game.play("ping -1");
        assertEquals(-1, PingCalculator.getAccuratePing());
        game.play("ping 9999");
        assertEquals(9999, PingCalculator.getAccuratePing());
        assertFalse(PingCalculator.isWaitingForServer());
    }

    @Test
    public void aKnownPingIsKeptForASecondAndResetDropsIt() throws Exception {
        Game game = new Game(folder.getRoot());
        game.play("join 40");
        assertEquals(40, PingCalculator.getAccuratePing());
        // 190 arrives straight after 40, inside the second for which 40 is kept, so 40 is still
        // reported.
        game.play("ping 190");
        assertEquals(40, PingCalculator.getAccuratePing());

        // Reset clears the last ping and puts the calculator back to waiting, but the accurate
        // ping then gives the listed 190 at once.
        PingCalculator.reset();
        assertEquals(-1, PingCalculator.getLastPing());
        assertTrue(PingCalculator.isWaitingForServer());
        assertEquals(190, PingCalculator.getAccuratePing());
    }

    @Test
    public void keepAlivesGiveThePingWhileThePlayerIsNotListed() throws Exception {
        // Joining without a value leaves the player unlisted, so only keep-alives can time the
        // ping.
        new Game(folder.getRoot()).play("join");
        PingCalculator.onKeepAliveSent(1);
        Thread.sleep(50);
        int waited = PingCalculator.getAccuratePing();
        assertTrue("waited " + waited, waited >= 50 && waited < 5000);

        // Id 2 was never sent, so the last ping stays at the wait read above.
        PingCalculator.onKeepAliveReceived(2);
        assertEquals("an unknown id is ignored", waited, PingCalculator.getLastPing());
        Thread.sleep(10);
        PingCalculator.onKeepAliveReceived(1);
        int roundTrip = PingCalculator.getLastPing();
        assertTrue(roundTrip > waited);
        Thread.sleep(10);
        PingCalculator.onKeepAliveReceived(1);
        assertEquals("an answered id counts once", roundTrip, PingCalculator.getLastPing());
    }
}
