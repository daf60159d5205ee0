// Stand-in for Forge 1.8.9 (stubs/): the init phase.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
