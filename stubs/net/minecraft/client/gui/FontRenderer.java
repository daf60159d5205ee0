// Stand-in for Minecraft 1.8.9 (stubs/): no renderer, each draw call prints one line on standard
// output. The font is 9 pixels high and each character 6 pixels wide.
package net.minecraft.client.gui;

public class FontRenderer {
    public int field_78288_b = 9;

    public int func_78256_a(String text) {
        // Fixed 6 per character; Minecraft's widths vary by character.
        return text.length() * 6;
    }

    public void func_175063_a(String text, float x, float y, int color) {
        func_175065_a(text, x, y, color, true);
    }

    public void func_78276_b(String text, int x, int y, int color) {
        func_175065_a(text, x, y, color, false);
    }

    public void func_175065_a(String text, float x, float y, int color, boolean shadow) {
        System.out.printf("text \"%s\" %d,%d 0x%06X%s%n", text, (int) x, (int) y, color & 0xFFFFFF, shadow ? " shadow" : "");
    }
}
