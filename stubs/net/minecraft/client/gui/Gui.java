// Stand-in for Minecraft 1.8.9 (stubs/): no renderer, a filled rectangle prints one line on
// standard output, its corners ordered top left to bottom right; text goes through FontRenderer.
package net.minecraft.client.gui;

public class Gui {
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        System.out.printf("rect %d,%d %d,%d 0x%08X%n", Math.min(left, right), Math.min(top, bottom),
                Math.max(left, right), Math.max(top, bottom), color);
    }

    protected void func_73730_a(int x1, int x2, int y, int color) {
        func_73734_a(Math.min(x1, x2), y, Math.max(x1, x2) + 1, y + 1, color);
    }

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        font.func_175063_a(text, x - font.func_78256_a(text) / 2, y, color);
    }

    public void func_73731_b(FontRenderer font, String text, int x, int y, int color) {
        font.func_175063_a(text, x, y, color);
    }
}
