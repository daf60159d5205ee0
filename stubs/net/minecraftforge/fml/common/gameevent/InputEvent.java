// Stand-in for Forge 1.8.9 (stubs/): input in game.
package net.minecraftforge.fml.common.gameevent;

public class InputEvent {
    /** A key was pressed in game. */
    public static class KeyInputEvent extends InputEvent {
    }
}
