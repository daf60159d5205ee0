// Stand-in for Minecraft 1.8.9 (stubs/): a one-line text field that takes typing at its end;
// drawing prints one line on standard output.
package net.minecraft.client.gui;

import org.lwjgl.input.Keyboard;

public class GuiTextField {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String text = "";
    private int maxLength = 32;
    private boolean focused;

    public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void func_146203_f(int maxLength) {
        this.maxLength = maxLength;
        func_146180_a(text);
    }

    public void func_146180_a(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String func_146179_b() {
        return text;
    }

    /** Takes Backspace and printable characters while there is room. */
    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!focused) {
            return false;
        }
        if (keyCode == Keyboard.KEY_BACK) {
            if (!text.isEmpty()) {
                text = text.substring(0, text.length() - 1);
            }
            return true;
        }
        // Accepts § too, which Minecraft's fields refuse; typing always goes at the end, never at
        // a cursor.
        if (typedChar >= ' ' && typedChar != 127 && text.length() < maxLength) {
            text += typedChar;
            return true;
        }
        return false;
    }

    public void func_146192_a(int pointX, int pointY, int mouseButton) {
        focused = pointX >= x && pointY >= y && pointX < x + width && pointY < y + height;
    }

    /** The cursor's blink; this stand-in draws no cursor. */
    public void func_146178_a() {
    }

    public void func_146194_f() {
        System.out.printf("field \"%s\" %d,%d %dx%d%s%n", text, x, y, width, height, focused ? " focused" : "");
    }

    public void func_146195_b(boolean focused) {
        this.focused = focused;
    }
}
