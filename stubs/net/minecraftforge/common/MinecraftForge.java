// Stand-in for Forge 1.8.9 (stubs/): holds the event bus.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    /** Not final here: each stand-in game that starts in this JVM begins with a new bus. */
    public static EventBus EVENT_BUS = new EventBus();
}
