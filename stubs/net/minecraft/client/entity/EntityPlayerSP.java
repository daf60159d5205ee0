// Stand-in for Minecraft 1.8.9 (stubs/): the player, known by a UUID of its own.
package net.minecraft.client.entity;

import java.util.UUID;

public class EntityPlayerSP {
    /**
     * Random here; Minecraft takes the player's UUID from its profile.
     */
    private final UUID id = UUID.randomUUID();

    public UUID func_110124_au() {
        return id;
    }
}
