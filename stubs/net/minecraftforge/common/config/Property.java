// Stand-in for Forge 1.8.9 (stubs/): one key of a Configuration.
package net.minecraftforge.common.config;

public class Property {
    String value;
    String comment;
    /** Set by a change since the file was last saved. */
    boolean changed;

    Property(String value, boolean changed) {
        this.value = value;
        this.changed = changed;
    }

    public void set(int value) {
        set(String.valueOf(value));
    }

    public void set(boolean value) {
        set(String.valueOf(value));
    }

    public void set(String value) {
        if (!value.equals(this.value)) {
            this.value = value;
            changed = true;
        }
    }
}
