// Stand-in for Minecraft 1.8.9 (stubs/): the world, whose total time advances at the server's
// tick rate for the real time that passes.
package net.minecraft.client.multiplayer;

public class WorldClient {
    private long ticks;
    private long since = System.currentTimeMillis();
    private int tickRate = 20;

    public long func_82737_E() {
        return ticks + (System.currentTimeMillis() - since) * tickRate / 1000;
    }

    /** The server runs at this many ticks a second from now on. */
    public void setTickRate(int tickRate) {
        long now = System.currentTimeMillis();
        ticks += (now - since) * this.tickRate / 1000;
        since = now;
        this.tickRate = tickRate;
    }
}
