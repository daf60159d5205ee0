// Stand-in for Minecraft 1.8.9 (stubs/): the screen in GUI pixels, at the largest whole scale
// that keeps it at least 320x240.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int width;
    private final int height;

    public ScaledResolution(Minecraft mc) {
        // Always as with GUI Scale set to Auto.
        int scale = 1;
        while (mc.field_71443_c / (scale + 1) >= 320 && mc.field_71440_d / (scale + 1) >= 240) {
            scale++;
        }
        width = (mc.field_71443_c + scale - 1) / scale;
        height = (mc.field_71440_d + scale - 1) / scale;
    }

    public int func_78326_a() {
        return width;
    }

    public int func_78328_b() {
        return height;
    }
}
