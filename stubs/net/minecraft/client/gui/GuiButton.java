// Stand-in for Minecraft 1.8.9 (stubs/): a button; drawing prints one line on standard output.
package net.minecraft.client.gui;

public class GuiButton {
    public int field_146127_k;
    public String field_146126_j;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public GuiButton(int id, int x, int y, int width, int height, String label) {
        this.field_146127_k = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.field_146126_j = label;
    }

    /**
     * Unlike the game's button, this hit test ignores enabled and visible.
     */
    boolean contains(int pointX, int pointY) {
        return pointX >= x && pointY >= y && pointX < x + width && pointY < y + height;
    }

    void draw() {
        System.out.printf("button \"%s\" %d,%d %dx%d%n", field_146126_j, x, y, width, height);
    }
}
