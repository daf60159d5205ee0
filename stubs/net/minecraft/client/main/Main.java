// Stand-in for the Minecraft 1.8.9 game with Forge's mod loader (stubs/): it loads one mod through
// its @Mod annotation as FML does, then reads commands from standard input, one a line, and does
// the game's part of each. What is drawn prints itself (FontRenderer, Gui, GuiButton, GuiTextField).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Main {
    private static final String COMMANDS = "commands: singleplayer, join [MS], ping MS, leave, wait MS, tps N, frame,"
            + " key NAME, type TEXT, click X Y, tick, mouse X Y down|up, mods config, quit";

    private final Minecraft mc = new Minecraft(854, 480);
    /** The server's world: its total time runs from the game's start. */
    private final WorldClient world = new WorldClient();
    /** LWJGL's state of the mouse buttons, as its native driver would keep it. */
    private final ByteBuffer mouseButtons = ByteBuffer.allocate(1);
    private final Object mod;

    /** Arguments: the mod's class name, then the game folder (default run). */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Main game = new Main(args[0], new File(args.length > 1 ? args[1] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && game.command(line.trim())) {
        }
    }

    public Main(String modClass, File gameDir) throws Exception {
        // A new bus is installed for each game, so no handlers remain from an earlier one, whereas
        // Forge keeps a single final bus for the whole run.
        MinecraftForge.EVENT_BUS = new EventBus();
        setMouse("created", true);
        setMouse("buttonCount", 1);
        setMouse("buttons", mouseButtons);

        Class<?> type = Class.forName(modClass);
        Mod info = type.getAnnotation(Mod.class);
        mod = type.getDeclaredConstructor().newInstance();
        File configFile = new File(gameDir, "config/" + info.modid() + ".cfg");
        for (Object phase : new Object[] {new FMLPreInitializationEvent(configFile), new FMLInitializationEvent()}) {
            for (Method method : type.getMethods()) {
                // Only public @EventHandler methods whose first parameter accepts the phase are
                // run, and only pre-initialisation and initialisation are sent, whereas FML also
                // sends post-initialisation and later phases.
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(phase)) {
                    method.invoke(mod, phase);
                }
            }
        }
        System.out.println("loaded " + info.name() + " " + info.version() + "; " + COMMANDS);
    }

    /** Does one command and prints what it did; false once the game should stop. */
    public boolean command(String line) {
        String[] word = line.split(" +");
        GuiScreen screen = mc.field_71462_r;
        try {
            switch (word[0].equals("mods") ? String.join(" ", word) : word[0]) {
                case "singleplayer":
                    mc.loadWorld(world, new NetHandlerPlayClient(), true);
                    System.out.println("in a singleplayer world");
                    break;
                case "join":
                    mc.loadWorld(world, new NetHandlerPlayClient(), false);
                    System.out.println("joined a server; the player list does not list this player");
                    if (word.length > 1) {
                        command("ping " + word[1]);
                    }
                    break;
                case "ping":
                    mc.func_147114_u().playerList.put(mc.field_71439_g.func_110124_au(), new NetworkPlayerInfo(Integer.parseInt(word[1])));
                    System.out.println("the player list reports " + word[1] + " ms");
                    break;
                case "leave":
                    mc.loadWorld(null, null, false);
                    System.out.println("left the world");
                    break;
                case "wait":
                    Thread.sleep(Long.parseLong(word[1]));
                    break;
                case "tps":
                    world.setTickRate(Integer.parseInt(word[1]));
                    System.out.println("the server runs at " + word[1] + " ticks a second");
                    break;
                case "frame":
                    System.out.println("frame");
                    if (mc.field_71441_e != null) {
                        // Each frame posts a single Post event for ALL, with no Pre events and
                        // none for single element types, unlike Forge's in-game overlay.
                        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.ALL));
                    }
                    if (mc.field_71462_r != null) {
                        mc.field_71462_r.func_73863_a(0, 0, 0);
                    }
                    break;
                case "key":
                    int key = Keyboard.getKeyIndex(word[1].toUpperCase());
                    if (screen != null) {
                        screen.typeKey(word[1].length() == 1 ? word[1].toLowerCase().charAt(0) : 0, key);
                    } else {
                        for (KeyBinding binding : mc.keyBindings) {
                            binding.press(key);
                        }
                        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
                    }
                    break;
                case "type":
                    for (char typed : line.substring(5).toCharArray()) {
                        open(screen).typeKey(typed, Keyboard.getKeyIndex(String.valueOf(typed).toUpperCase()));
                    }
                    break;
                case "click":
                    open(screen).clickMouse(Integer.parseInt(word[1]), Integer.parseInt(word[2]));
                    break;
                case "tick":
                    open(screen).func_73876_c();
                    break;
                case "mouse":
                    // LWJGL's form: pixels of the display, y up.
                    ScaledResolution resolution = new ScaledResolution(mc);
                    setMouse("x", Integer.parseInt(word[1]) * mc.field_71443_c / resolution.func_78326_a());
                    setMouse("y", mc.field_71440_d - 1 - Integer.parseInt(word[2]) * mc.field_71440_d / resolution.func_78328_b());
                    mouseButtons.put(0, (byte) (word[3].equals("down") ? 1 : 0));
                    break;
                case "mods config":
                    String factoryName = mod.getClass().getAnnotation(Mod.class).guiFactory();
                    IModGuiFactory factory = (IModGuiFactory) Class.forName(factoryName).getDeclaredConstructor().newInstance();
                    factory.initialize(mc);
                    mc.func_147108_a(factory.mainConfigGuiClass().getConstructor(GuiScreen.class).newInstance(screen));
                    break;
                case "quit":
                    return false;
                default:
                    System.out.println(COMMANDS);
            }
        } catch (Exception e) {
            System.out.println("could not " + line + ": " + e);
        }
        return true;
    }

    private static GuiScreen open(GuiScreen screen) {
        if (screen == null) {
            throw new IllegalStateException("no screen is open");
        }
        return screen;
    }

    private static void setMouse(String field, Object value) throws ReflectiveOperationException {
        Field state = Mouse.class.getDeclaredField(field);
        state.setAccessible(true);
        state.set(null, value);
    }
}
