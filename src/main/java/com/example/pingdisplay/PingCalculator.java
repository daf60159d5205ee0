package com.example.pingdisplay;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetworkPlayerInfo;

/**
 * Utility class to calculate accurate ping to the server
 */
public class PingCalculator {
    /**
     * Maps a keep-alive id to the wall-clock time it was sent; an entry goes when its reply
     * arrives or when it is older than ten seconds.
     */
    private static final Map<Long, Long> keepAliveTimes = new HashMap<>();
    /**
     * -1 means no ping is known yet; any value 0 or above is served by the one-second cache in
     * getAccuratePing.
     */
    private static int lastCalculatedPing = -1;
    private static long lastUpdateTime = 0;
    private static final long UPDATE_INTERVAL = 1000; // Update ping every second
    private static boolean waitingForServer = true;
    
    /**
     * Gets the most accurate ping available
     * @return Ping in milliseconds, 0 in singleplayer, -1 if not connected or no ping is known
     */
	public static int getAccuratePing() {
	    Minecraft mc = Minecraft.func_71410_x();
	    
	    // Not in a world yet
	    if (mc.field_71441_e == null || mc.field_71439_g == null) {
	        waitingForServer = true;
	        return -1;
	    }
	    
	    // Singleplayer has no network latency
	    if (mc.func_71356_B()) {
	        waitingForServer = false;
	        return 0;
	    }
	    
	    // Always check if network connection exists
	    if (mc.func_147114_u() == null) {
	        waitingForServer = true;
	        return -1;
	    }
	    
	    // Update ping calculation at reasonable intervals
	    long currentTime = System.currentTimeMillis();
	    // A negative cached ping skips this cache, so until a ping is known every call tries the
	    // sources again.
	    if ((currentTime - lastUpdateTime) < UPDATE_INTERVAL && lastCalculatedPing >= 0) {
	        return lastCalculatedPing;
	    }
	    
	    // Set before the lookups so a failed attempt still counts as the update for this interval.
	    lastUpdateTime = currentTime;
	    
	    // Method 1: Get ping from NetworkPlayerInfo
	    int networkPing = getNetworkPlayerInfoPing();
	    if (networkPing >= 0) {
	        waitingForServer = false;
	        lastCalculatedPing = networkPing;
	        return networkPing;
	    }
	    
	    // Method 2: Calculate from keep-alive timing
	    int keepAlivePing = getKeepAlivePing();
	    if (keepAlivePing >= 0) {
	        waitingForServer = false;
	        lastCalculatedPing = keepAlivePing;
	        return keepAlivePing;
	    }
	    
	    // No ping source available yet, still waiting for a response
	    waitingForServer = true;
	    return -1;
	}
    
    /**
     * Tries to get ping from the player's NetworkPlayerInfo
     */
    private static int getNetworkPlayerInfoPing() {
        try {
            Minecraft mc = Minecraft.func_71410_x();
            // Any exception on this path, such as a player missing from the player list, is caught
            // below and read as "no value".
            NetworkPlayerInfo playerInfo = mc.func_147114_u().func_175102_a(mc.field_71439_g.func_110124_au());
            
            if (playerInfo == null) {
                return -1;
            }
            
            int ping = playerInfo.func_178853_c();
            
            // Filter out implausible values
            if (ping < 0 || ping >= 10000) {
                return -1;
            }
            
            return ping;
        } catch (Exception e) {
            return -1;
        }
    }
    
    /**
     * Calculates ping based on keep-alive packet timing
     */
	private static int getKeepAlivePing() {
	    long currentTime = System.currentTimeMillis();
	    
	    // Clean up old values
	    cleanupOldEntries(currentTime);
	    
	    // We already check for null and thePlayer in getAccuratePing()
	    // so we just need to check if we have any entries
	    if (keepAliveTimes.isEmpty()) {
	        return -1;
	    }
	    
	    // Calculate average from recent keep-alive times
	    long totalPing = 0;
	    int count = 0;
	    
	    for (Map.Entry<Long, Long> entry : keepAliveTimes.entrySet()) {
	        // Measures the time since each unanswered packet was sent, so the result is how long
	        // current requests have waited, not a finished round trip.
	        long pingTime = currentTime - entry.getValue();
	        
	        if (pingTime > 0 && pingTime < 5000) {
	            totalPing += pingTime;
	            count++;
	        }
	    }
	    
	    if (count > 0) {
	        // Integer division truncates; waits of 120 and 125 give 245 / 2 = 122.
	        return (int) (totalPing / count);
	    }
	    
	    return -1;
	}
    
    /**
     * Remove old keep-alive entries
     */
    private static void cleanupOldEntries(long currentTime) {
        Iterator<Map.Entry<Long, Long>> iterator = keepAliveTimes.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, Long> entry = iterator.next();
            if (currentTime - entry.getValue() > 10000) { // 10 seconds
                iterator.remove();
            }
        }
    }
    
    /**
     * Indicates whether we're waiting for a ping from the server
     */
	public static boolean isWaitingForServer() {
	    return waitingForServer;
	}
    
    /**
     * Called when a keep-alive packet is sent
     */
    public static void onKeepAliveSent(long packetId) {
        keepAliveTimes.put(packetId, System.currentTimeMillis());
    }
    
    /**
     * Called when a keep-alive response is received
     */
    public static void onKeepAliveReceived(long packetId) {
        Long sentTime = keepAliveTimes.get(packetId);
        if (sentTime != null) {
            // A reply to an id that is not in the map, whether unknown or already expired, is
            // ignored.
            long ping = System.currentTimeMillis() - sentTime;
            
            // Filter out unrealistic values
            if (ping > 0 && ping < 5000) {
                // Sets the cached value directly without touching lastUpdateTime, so
                // getAccuratePing may return it until the current interval ends.
                lastCalculatedPing = (int) ping;
                waitingForServer = false; // We received a response
            }
            
            // Removed even when the time was filtered out, so each id is counted at most once.
            keepAliveTimes.remove(packetId);
        }
    }
    
    /**
     * Gets the last calculated ping
     */
    public static int getLastPing() {
        return lastCalculatedPing;
    }
    
    /**
     * Reinitializes the calculator
     */
    public static void reset() {
        keepAliveTimes.clear();
        lastCalculatedPing = -1;
        waitingForServer = true;
        // Zero makes the next getAccuratePing call do a fresh lookup at once.
        lastUpdateTime = 0;
    }
}
