// Stand-in for Minecraft 1.8.9 (stubs/): the connection to a server and its player list.
package net.minecraft.client.network;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class NetHandlerPlayClient {
    /** The server's player list, as the stand-in game reports it. */
    public final Map<UUID, NetworkPlayerInfo> playerList = new HashMap<>();

    public NetworkPlayerInfo func_175102_a(UUID id) {
        return playerList.get(id);
    }
}
