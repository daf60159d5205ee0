/*
 * Draws a ping readout on the game overlay, with an optional tick-rate estimate, and lets the
 * player move and configure it. Each Post ALL overlay event runs one pass in this order: refresh
 * the ping on the set interval, smooth it into displayedPing, record statistics and spike state,
 * advance the pulse, estimate TPS once a second, handle dragging, size the box from the text,
 * place it, then draw the background and the text. Settings are fields mirrored to the Forge
 * Configuration, which loadConfig reads and saveConfig writes. The public setters used by the
 * settings screen save after each change.
 */
package com.example.pingdisplay;

import com.example.pingdisplay.gui.PingDisplayGui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.lwjgl.input.Mouse;

public class PingDisplayEventHandler {
    private final Configuration config;
    /**
     * Taken once at construction, so every handler method reads the same client instance.
     */
    private final Minecraft mc = Minecraft.func_71410_x();

    // Display settings
    private int displayX = 10;
    private int displayY = 10;
    private boolean enabled = true;
    private boolean showBackground = true;
    private boolean showShadow = true;
    private boolean showTPS = false;
    private boolean showAnimations = true;
    private boolean showBrackets = false;
    private int backgroundOpacity = 128;
    private int updateInterval = 1000;
    private String displayFormat = "Ping: %dms";
    private int textColor = 0xFFFFFF;
    private boolean showPingColor = true;
    /**
     * The Fancy ping colours in drawFancyText are used only when this is 3. Any other value
     * outside 1 to 3 falls to the Simple format in getDisplayText.
     */
    private int displayMode = 0; // 0=Simple, 1=Compact, 2=Advanced, 3=Fancy
    private int positionPreset = 0;
    /**
     * The width and height start as guesses. After that, every rendered frame sets them from the
     * measured text, so preset placement and drag hit-testing use the last drawn size.
     */
    private int displayWidth = 80;
    private int displayHeight = 12;

    private long lastPingUpdate = 0;
    /**
     * Stays -1 until the first reading. getDisplayText checks for a negative value to show the
     * waiting text.
     */
    private int currentPing = -1;
    /**
     * Smoothed value that is shown and used for colouring. Zero means it has no value yet, so the
     * next reading is copied in as it is, not blended.
     */
    private int displayedPing = 0;

    // Dragging
    private boolean isDragging = false;
    private int dragOffsetX = 0;
    private int dragOffsetY = 0;
    /**
     * dragMode is the switch set by the settings screen. isDragging is true only while the left
     * button is held after a press that started on the box.
     */
    private boolean dragMode = false;

    // Ping statistics
    private List<Integer> pingHistory = new ArrayList<>();
    private static final int MAX_HISTORY = 100;
    /**
     * Starts at Integer.MAX_VALUE so the first reading always becomes the minimum. These four
     * values cover every reading since the last reset, not only the readings still kept in
     * pingHistory.
     */
    private int minPing = Integer.MAX_VALUE;
    private int maxPing = 0;
    private long totalPing = 0;
    private int pingCount = 0;

    // Animation variables
    private float pulseAnimation = 0.0f;
    private long lastAnimationTime = 0;
    private boolean pingSpiking = false;

    // TPS tracking
    private long lastTPSUpdate = 0;
    private long lastWorldTime = 0;
    /**
     * Kept so calculateTPS can tell when the world object has changed and skip a tick difference
     * taken across two worlds.
     */
    private WorldClient lastWorld;
    private double currentTPS = 20.0;
    /**
     * Ring buffer of the last 20 one-second estimates. It is filled with 20.0 so the average
     * starts at full speed and moves toward real readings one slot at a time.
     */
    private double[] tpsHistory = new double[20];
    private int tpsIndex = 0;

    public PingDisplayEventHandler(Configuration config) {
        this.config = config;
        loadConfig();
        // Runs after loadConfig, so the position from the preset replaces the displayX and
        // displayY just read from the file.
        updatePositionFromPreset();
        initializeTPSHistory();
    }

    private void initializeTPSHistory() {
        for (int i = 0; i < tpsHistory.length; i++) {
            tpsHistory[i] = 20.0;
        }
    }

    public void reloadConfig() {
        loadConfig();
        updatePositionFromPreset();
    }

    private void loadConfig() {
        // The min and max arguments bound the value that is read. For example, backgroundOpacity
        // stays within 0 to 255 and updateInterval within 500 to 15000 ms.
        displayX = config.getInt("displayX", "general", 10, 0, Integer.MAX_VALUE, "X position of ping display");
        displayY = config.getInt("displayY", "general", 10, 0, Integer.MAX_VALUE, "Y position of ping display");
        enabled = config.getBoolean("enabled", "general", true, "Enable ping display");
        showBackground = config.getBoolean("showBackground", "general", true, "Show background behind ping text");
        showShadow = config.getBoolean("showShadow", "general", true, "Show text shadow");
        showTPS = config.getBoolean("showTPS", "general", false, "Show TPS display");
        showAnimations = config.getBoolean("showAnimations", "general", true, "Show animations");
        showBrackets = config.getBoolean("showBrackets", "general", false, "Show brackets around ping");
        backgroundOpacity = config.getInt("backgroundOpacity", "general", 128, 0, 255, "Background opacity (0-255)");
        updateInterval = config.getInt("updateInterval", "general", 1000, 500, 15000, "Ping update interval in ms");
        displayFormat = config.getString("displayFormat", "general", "Ping: %dms", "Display format string");
        displayMode = config.getInt("displayMode", "general", 0, 0, 3, "Display mode: 0=Simple, 1=Compact, 2=Advanced, 3=Fancy");
        positionPreset = config.getInt("positionPreset", "general", 0, 0, 8, "Position preset");
        textColor = config.getInt("textColor", "general", 0xFFFFFF, 0x000000, 0xFFFFFF, "Text color (hex)");
        showPingColor = config.getBoolean("showPingColor", "general", true, "Color code ping based on value");

        // Writes the file only if reading added defaults or changed entries, so a load with
        // nothing new leaves the file untouched.
        if (config.hasChanged()) {
            config.save();
        }
    }

    private void saveConfig() {
        // Each get returns the property, creating it with the default if it is missing, and set
        // overwrites it with the current field value. The file is saved only if a value actually
        // changed.
        config.get("general", "displayX", 10).set(displayX);
        config.get("general", "displayY", 10).set(displayY);
        config.get("general", "enabled", true).set(enabled);
        config.get("general", "showBackground", true).set(showBackground);
        config.get("general", "showShadow", true).set(showShadow);
        config.get("general", "showTPS", false).set(showTPS);
        config.get("general", "showAnimations", true).set(showAnimations);
        config.get("general", "showBrackets", false).set(showBrackets);
        config.get("general", "backgroundOpacity", 128).set(backgroundOpacity);
        config.get("general", "updateInterval", 1000).set(updateInterval);
        config.get("general", "displayFormat", "Ping: %dms").set(displayFormat);
        config.get("general", "displayMode", 0).set(displayMode);
        config.get("general", "positionPreset", 0).set(positionPreset);
        config.get("general", "textColor", 0xFFFFFF).set(textColor);
        config.get("general", "showPingColor", true).set(showPingColor);

        if (config.hasChanged()) {
            config.save();
        }
    }

    private void updatePositionFromPreset() {
        // Reads the current scaled screen size each time, so the positions follow window resizes
        // and GUI scale changes. Example: for a width of 320 and a box 80 wide, Top Center gives x
        // = (320 - 80) / 2 = 120.
        ScaledResolution scaledRes = new ScaledResolution(mc);
        int screenWidth = scaledRes.func_78326_a();
        int screenHeight = scaledRes.func_78328_b();

        // A preset outside 0 to 8 matches no case and leaves the position as it was.
        switch (positionPreset) {
            case 0: // Top Left
                displayX = 5;
                displayY = 5;
                break;
            case 1: // Top Center
                displayX = (screenWidth - displayWidth) / 2;
                displayY = 5;
                break;
            case 2: // Top Right
                displayX = screenWidth - displayWidth - 5;
                displayY = 5;
                break;
            case 3: // Middle Left
                displayX = 5;
                displayY = (screenHeight - displayHeight) / 2;
                break;
            case 4: // Center
                displayX = (screenWidth - displayWidth) / 2;
                displayY = (screenHeight - displayHeight) / 2;
                break;
            case 5: // Middle Right
                displayX = screenWidth - displayWidth - 5;
                displayY = (screenHeight - displayHeight) / 2;
                break;
            case 6: // Bottom Left
                displayX = 5;
                displayY = screenHeight - displayHeight - 5;
                break;
            case 7: // Bottom Center
                displayX = (screenWidth - displayWidth) / 2;
                displayY = screenHeight - displayHeight - 5;
                break;
            case 8: // Bottom Right
                displayX = screenWidth - displayWidth - 5;
                displayY = screenHeight - displayHeight - 5;
                break;
        }
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Runs once per frame, after the whole overlay is drawn, so the readout sits on top of the
        // vanilla HUD.
        if (event.type != RenderGameOverlayEvent.ElementType.ALL || !enabled) {
            return;
        }

        // Without a world and a player there is no server to measure, so nothing is drawn.
        if (mc.field_71441_e == null || mc.field_71439_g == null) {
            return;
        }

        long currentTime = System.currentTimeMillis();

        // Timing uses wall-clock milliseconds, so the refresh rate does not depend on the frame
        // rate.
        if (currentTime - lastPingUpdate > updateInterval) {
            currentPing = getPing();
            lastPingUpdate = currentTime;

            if (currentPing >= 0) {
                if (displayedPing == 0) {
                    displayedPing = currentPing;
                } else {
                    // Moves a third of the way toward the new reading, using integer division.
                    // Example: shown 90 and new 60 gives 90 + (-30 / 3) = 80. A gap under 3 ms
                    // never changes the value.
                    displayedPing += (currentPing - displayedPing) / 3;
                }

                updatePingStatistics(currentPing);

                // The new reading was just appended, so the entry at size - 2 is the one before
                // it. A jump over 50 ms starts a spike. The spike clears only on a later refresh
                // that is calm and comes more than 2000 ms after the last jump.
                if (pingHistory.size() > 1) {
                    int lastPing = pingHistory.get(pingHistory.size() - 2);
                    if (Math.abs(currentPing - lastPing) > 50) {
                        pingSpiking = true;
                        lastAnimationTime = currentTime;
                    } else if (currentTime - lastAnimationTime > 2000) {
                        pingSpiking = false;
                    }
                }
            }
        }

        if (showAnimations) {
            updateAnimations(currentTime);
        }

        // Uses a separate one-second timer. lastTPSUpdate is updated only after calculateTPS has
        // read it as the start of the interval.
        if (currentTime - lastTPSUpdate > 1000) {
            currentTPS = calculateTPS();
            lastTPSUpdate = currentTime;
        }

        if (dragMode) {
            handleDragMode();
        }

        String displayText = getDisplayText();
        FontRenderer fontRenderer = mc.field_71466_p;
        // Plus 8 for padding. The box size is measured from this frame's text before placement and
        // hit-testing use it.
        displayWidth = fontRenderer.func_78256_a(displayText) + 8;
        displayHeight = fontRenderer.field_78288_b + 6;

        // Outside drag mode the preset recomputes the position every frame. A dragged position
        // stays in use only while drag mode is on.
        if (!dragMode) {
            updatePositionFromPreset();
        }

        drawFancyBackground(fontRenderer, displayText, currentTime);
        drawFancyText(fontRenderer, displayText, currentTime);

        if (dragMode) {
            drawDragModeIndicator(fontRenderer);
        }
    }

    @SubscribeEvent
    public void onRenderGui(RenderGameOverlayEvent.Post event) {
        if (event.type != RenderGameOverlayEvent.ElementType.ALL) {
            return;
        }

        // Draws only while some screen is open.
        if (mc.field_71462_r != null) { // Only show in GUI
            drawCredit();
        }
    }

    private void drawCredit() {
        FontRenderer fontRenderer = mc.field_71466_p;
        String creditText = "Credit ModAuthor";
        
        ScaledResolution scaledRes = new ScaledResolution(mc);
        // Placed 5 pixels in from the right edge and 10 up from the bottom of the scaled screen.
        int creditX = scaledRes.func_78326_a() - fontRenderer.func_78256_a(creditText) - 5;
        int creditY = scaledRes.func_78328_b() - 10;

        fontRenderer.func_175063_a(creditText, creditX, creditY, 0x808080);
    }

    private void handleDragMode() {
        // Dragging is ignored while a screen is open.
        if (mc.field_71462_r != null) return;

        ScaledResolution scaledRes = new ScaledResolution(mc);
        // Scales raw window mouse coordinates into scaled GUI units. The y value is flipped
        // because the raw mouse origin is at the bottom of the window. Example: at a scale of 2,
        // raw x 400 gives 200.
        int mouseX = Mouse.getX() * scaledRes.func_78326_a() / mc.field_71443_c;
        int mouseY = scaledRes.func_78328_b() - Mouse.getY() * scaledRes.func_78328_b() / mc.field_71440_d - 1;

        if (Mouse.isButtonDown(0)) {
            if (!isDragging) {
                // A drag starts only if the press lands inside the box. Storing the offset keeps
                // the grabbed point under the cursor while the box moves.
                if (mouseX >= displayX && mouseX <= displayX + displayWidth &&
                        mouseY >= displayY && mouseY <= displayY + displayHeight) {
                    isDragging = true;
                    dragOffsetX = mouseX - displayX;
                    dragOffsetY = mouseY - displayY;
                }
            } else {
                displayX = mouseX - dragOffsetX;
                displayY = mouseY - dragOffsetY;
                // Clamps the box so it stays fully on screen, with x between 0 and the screen
                // width minus the box width.
                displayX = Math.max(0, Math.min(displayX, scaledRes.func_78326_a() - displayWidth));
                displayY = Math.max(0, Math.min(displayY, scaledRes.func_78328_b() - displayHeight));
            }
        } else if (isDragging) {
            // Releasing the button ends the drag and saves once, so the final position is written
            // to the configuration.
            isDragging = false;
            saveConfig();
        }
    }

    private void drawDragModeIndicator(FontRenderer fontRenderer) {
        String dragText = "Drag Mode - Move with cursor";
        int textWidth = fontRenderer.func_78256_a(dragText);
        // Centred under the box, 5 pixels below its bottom edge, in yellow.
        int textX = displayX + (displayWidth - textWidth) / 2;
        int textY = displayY + displayHeight + 5;

        if (showShadow) {
            fontRenderer.func_175063_a(dragText, textX, textY, 0xFFFF00);
        } else {
            fontRenderer.func_78276_b(dragText, textX, textY, 0xFFFF00);
        }
    }

    private void updatePingStatistics(int ping) {
        pingHistory.add(ping);
        // Keeps at most MAX_HISTORY readings by dropping the oldest one, so the list holds the
        // latest 100.
        if (pingHistory.size() > MAX_HISTORY) {
            pingHistory.remove(0);
        }

        if (ping < minPing) minPing = ping;
        if (ping > maxPing) maxPing = ping;

        totalPing += ping;
        pingCount++;
    }

    private int getAveragePing() {
        // Uses the running total, not the trimmed history, and returns 0 before any reading.
        return pingCount > 0 ? (int)(totalPing / pingCount) : 0;
    }

    private void updateAnimations(long currentTime) {
        // Maps the sine from the range -1 to 1 into 0 to 1. A full cycle takes about 2094 ms (2π /
        // 0.003).
        pulseAnimation = (float)((Math.sin(currentTime * 0.003) + 1.0) * 0.5);
    }

    private void drawFancyBackground(FontRenderer fontRenderer, String text, long currentTime) {
        if (!showBackground) return;

        int bgAlpha = backgroundOpacity;
        if (showAnimations) {
            // The pulse scales the alpha between 80% and 100% of the set opacity. Example: 128
            // varies between 102 and 128.
            bgAlpha = (int)(backgroundOpacity * (0.8f + pulseAnimation * 0.2f));
        }

        int bgColor;
        // The colour band follows the smoothed ping: below 50 green, below 100 yellow, below 200
        // orange, otherwise red. The alpha goes into the top byte of the ARGB value.
        if (displayedPing < 50) {
            bgColor = (bgAlpha << 24) | 0x00FF00;
        } else if (displayedPing < 100) {
            bgColor = (bgAlpha << 24) | 0xFFFF00;
        } else if (displayedPing < 200) {
            bgColor = (bgAlpha << 24) | 0xFF8000;
        } else {
            bgColor = (bgAlpha << 24) | 0xFF0000;
        }

        int padding = 4;
        int cornerRadius = 3;

        // The box is sized from the text itself plus 4 pixels of padding on each side, not from
        // displayWidth.
        drawRoundedRect(displayX - padding, displayY - padding,
                displayX + fontRenderer.func_78256_a(text) + padding,
                displayY + fontRenderer.field_78288_b + padding,
                cornerRadius, bgColor);

        if (pingSpiking && showAnimations) {
            // A red halo 2 pixels larger, drawn over the base box, with an alpha that pulses
            // between 0 and 50.
            int glowAlpha = (int)(50 * pulseAnimation);
            int glowColor = (glowAlpha << 24) | 0xFF0000;
            drawRoundedRect(displayX - padding - 2, displayY - padding - 2,
                    displayX + fontRenderer.func_78256_a(text) + padding + 2,
                    displayY + fontRenderer.field_78288_b + padding + 2,
                    cornerRadius + 1, glowColor);
        }
    }

    private void drawFancyText(FontRenderer fontRenderer, String text, long currentTime) {
        // A local copy, so the Fancy colouring never overwrites the colour set in the
        // configuration.
        int textColor = this.textColor;
        // The Fancy style's ping colours apply only while colour-coding is on.
        if (displayMode == 3 && showPingColor) {
            if (displayedPing < 50) textColor = 0x00FF00;
            else if (displayedPing < 100) textColor = 0xFFFF00;
            else if (displayedPing < 200) textColor = 0xFF8000;
            else textColor = 0xFF0000;
        }

        if (showAnimations && pingSpiking) {
            int glowColor = 0xFFFFFF;
            // A white copy offset by one pixel is drawn first, so the normal text lands on top of
            // it.
            fontRenderer.func_175065_a(text, displayX + 1, displayY + 1, glowColor, false);
        }

        if (showShadow) {
            fontRenderer.func_175063_a(text, displayX, displayY, textColor);
        } else {
            fontRenderer.func_78276_b(text, displayX, displayY, textColor);
        }
    }

    private String getDisplayText() {
        // Check if waiting for server response
        if (PingCalculator.isWaitingForServer() && currentPing < 0) {
            return formatWithBrackets("Ping: 0ms");
        }

        int ping = displayedPing;
        switch (displayMode) {
            case 1: // Compact
                return formatWithBrackets(ping + "ms");
            case 2: // Advanced
                // The statistics appear only after at least one reading, so the starting min and
                // max values are never shown.
                if (pingCount > 0) {
                    String stats = String.format("Ping: %dms | Avg: %d | Min: %d | Max: %d",
                            ping, getAveragePing(), minPing, maxPing);
                    return formatWithBrackets(stats);
                } else {
                    return formatWithBrackets("Ping: " + ping + "ms");
                }
            case 3: // Fancy
                String quality;
                // The marker is picked from the same 50, 100 and 200 ms thresholds used for the
                // colours.
                if (ping < 50) quality = "\u2728";
                else if (ping < 100) quality = "\ud83d\udc4d";
                else if (ping < 200) quality = "\u26a0\ufe0f";
                else quality = "\ud83d\udea8";

                if (showTPS) {
                    // The tick rate appears only in the Fancy mode, with one decimal place.
                    return formatWithBrackets(quality + " Ping: " + ping + "ms | TPS: " + String.format("%.1f", currentTPS));
                } else {
                    return formatWithBrackets(quality + " Ping: " + ping + "ms");
                }
            default: // Simple
                // The configured pattern is applied with the smoothed ping as its single argument.
                return formatWithBrackets(String.format(displayFormat, ping));
        }
    }

    private String formatWithBrackets(String text) {
        if (showBrackets) {
            return "[" + text + "]";
        }
        return text;
    }

    /**
     * Estimates ticks per second from how far the world's total time advanced over the gap between
     * calls, capped at 20.
     */
    private double calculateTPS() {
        try {
            if (mc.field_71441_e == null) return 20.0;

            long currentTime = System.currentTimeMillis();
            // Measured from the previous TPS update. On the first call lastWorld is still null, so
            // the sameWorld check returns the default.
            long timeDiff = currentTime - lastTPSUpdate;

            long worldTime = mc.field_71441_e.func_82737_E();
            long ticks = worldTime - lastWorldTime;
            lastWorldTime = worldTime;
            // The first reading in a world has no earlier one in that world to count from.
            boolean sameWorld = mc.field_71441_e == lastWorld;
            lastWorld = mc.field_71441_e;

            // Returns 20.0 without touching the buffer when no time has passed or the world has
            // changed.
            if (timeDiff <= 0 || !sameWorld) return 20.0;

            // Ticks per second over the interval, capped at 20 and stored in the ring buffer.
            // Example: 19 ticks in 1000 ms stores 19.0. With the other 19 slots at 20.0 the
            // average becomes 399 / 20 = 19.95.
            double currentTickRate = ticks * 1000.0 / timeDiff;
            tpsHistory[tpsIndex] = Math.min(20.0, currentTickRate);
            tpsIndex = (tpsIndex + 1) % tpsHistory.length;

            double total = 0;
            for (double tps : tpsHistory) {
                total += tps;
            }
            return total / tpsHistory.length;
        } catch (Exception e) {
            return 20.0;
        }
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        // Opens the settings screen with no parent screen. The screen gets the shared config and
        // this handler so it can call the setters below.
        if (PingDisplayMod.openGuiKey.func_151468_f()) {
            mc.func_147108_a(new PingDisplayGui(null, config, this));
        }
    }

    // Public methods for GUI
    public boolean isEnabled() { return enabled; }
    public boolean isBackgroundEnabled() { return showBackground; }
    public boolean isShadowEnabled() { return showShadow; }
    public boolean isTPSEnabled() { return showTPS; }
    public boolean isAnimationsEnabled() { return showAnimations; }
    public boolean isBracketsEnabled() { return showBrackets; }
    public int getDisplayMode() { return displayMode; }
    public int getBackgroundOpacity() { return backgroundOpacity; }
    public int getUpdateInterval() { return updateInterval; }
    public int getPositionPreset() { return positionPreset; }
    public boolean isDragMode() { return dragMode; }

    /**
     * Each setter saves right away, so changes made in the settings screen persist even if no
     * later save happens.
     */
    public void setEnabled(boolean enabled) { this.enabled = enabled; saveConfig(); }
    public void setBackgroundEnabled(boolean enabled) { this.showBackground = enabled; saveConfig(); }
    public void setShadowEnabled(boolean enabled) { this.showShadow = enabled; saveConfig(); }
    public void setShowTPS(boolean show) { this.showTPS = show; saveConfig(); }
    public void setAnimationsEnabled(boolean enabled) { this.showAnimations = enabled; saveConfig(); }
    public void setBracketsEnabled(boolean enabled) { this.showBrackets = enabled; saveConfig(); }
    public void setDisplayMode(int mode) { this.displayMode = mode; saveConfig(); }
    public void setBackgroundOpacity(int opacity) { this.backgroundOpacity = opacity; saveConfig(); }
    public void setUpdateInterval(int interval) { this.updateInterval = interval; saveConfig(); }
    /**
     * Recomputes the position before saving, so the stored displayX and displayY match the new
     * preset.
     */
    public void setPositionPreset(int preset) { this.positionPreset = preset; updatePositionFromPreset(); saveConfig(); }
    /**
     * Clearing isDragging means a button still held while drag mode changes cannot resume an old
     * drag.
     */
    public void setDragMode(boolean dragMode) { this.dragMode = dragMode; this.isDragging = false; }
    /**
     * Returns a copy, so callers cannot change the stored history.
     */
    public List<Integer> getPingHistory() { return new ArrayList<>(pingHistory); }
    /**
     * Clears only the statistics. displayedPing and the spike state keep their values.
     */
    public void resetStatistics() { pingHistory.clear(); minPing = Integer.MAX_VALUE; maxPing = 0; totalPing = 0; pingCount = 0; }

    private int getPing() {
        return PingCalculator.getAccuratePing();
    }

    private void drawRoundedRect(int left, int top, int right, int bottom, int radius, int color) {
        // A full-width middle band between a top and a bottom strip covers each pixel once and
        // leaves out the radius-by-radius corners.
        drawRect(left + radius, top, right - radius, top + radius, color);
        drawRect(left, top + radius, right, bottom - radius, color);
        drawRect(left + radius, bottom - radius, right - radius, bottom, color);
    }

    private void drawRect(int left, int top, int right, int bottom, int color) {
        Gui.func_73734_a(left, top, right, bottom, color);
    }
}
