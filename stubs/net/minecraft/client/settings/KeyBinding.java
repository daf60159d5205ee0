// Stand-in for Minecraft 1.8.9 (stubs/): a key binding, pressed by the stand-in game.
package net.minecraft.client.settings;

public class KeyBinding {
    public final String description;
    public final int keyCode;
    private int presses;

    /**
     * The category is ignored, unlike Minecraft's.
     */
    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
    }

    /** The game calls this for each key pressed in game. */
    public void press(int key) {
        if (key == keyCode) {
            presses++;
        }
    }

    public boolean func_151468_f() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }
}
