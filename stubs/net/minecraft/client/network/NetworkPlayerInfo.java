// Stand-in for Minecraft 1.8.9 (stubs/): one entry of the server's player list.
package net.minecraft.client.network;

public class NetworkPlayerInfo {
    private final int responseTime;

    public NetworkPlayerInfo(int responseTime) {
        this.responseTime = responseTime;
    }

    public int func_178853_c() {
        return responseTime;
    }
}
