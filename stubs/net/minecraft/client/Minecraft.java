// Stand-in for Minecraft 1.8.9 (stubs/): the game instance, with only what the mod and the
// stand-in game (net.minecraft.client.main.Main) use.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.settings.KeyBinding;

public class Minecraft {
    private static Minecraft instance;

    public WorldClient field_71441_e;
    public EntityPlayerSP field_71439_g;
    public final FontRenderer field_71466_p = new FontRenderer();
    public GuiScreen field_71462_r;
    public final int field_71443_c;
    public final int field_71440_d;
    /** Every key binding registered with the game. */
    public final List<KeyBinding> keyBindings = new ArrayList<>();
    private NetHandlerPlayClient connection;
    private boolean singleplayer;

    public Minecraft(int displayWidth, int displayHeight) {
        field_71443_c = displayWidth;
        field_71440_d = displayHeight;
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public boolean func_71356_B() {
        return singleplayer;
    }

    public NetHandlerPlayClient func_147114_u() {
        return connection;
    }

    /** Enters the world over the connection with a new player; a null world leaves it. */
    public void loadWorld(WorldClient world, NetHandlerPlayClient connection, boolean singleplayer) {
        field_71441_e = world;
        field_71439_g = world == null ? null : new EntityPlayerSP();
        this.connection = connection;
        this.singleplayer = singleplayer;
    }

    /**
     * In this stub a null screen stays null even with no world loaded, while the game opens its
     * main menu instead, and Forge's screen-open event is never posted.
     */
    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) {
            field_71462_r.func_146281_b();
        }
        field_71462_r = screen;
        System.out.println("screen " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        if (screen == null) {
            return;
        }
        ScaledResolution resolution = new ScaledResolution(this);
        screen.field_146297_k = this;
        screen.field_146289_q = field_71466_p;
        screen.field_146294_l = resolution.func_78326_a();
        screen.field_146295_m = resolution.func_78328_b();
        screen.field_146292_n.clear();
        screen.func_73866_w_();
    }
}
