/*
 * Shows a small settings screen with two controls backed by PingDisplayEventHandler: one steps the
 * handler's update interval through a fixed list of seven millisecond values, the other flips its
 * drag mode. func_73866_w_ builds three buttons whose labels come from the handler's current
 * state. func_146284_a reacts by button id, writing the new value to the handler and then
 * rewriting the clicked button's label. The Back button passes the stored parent screen to
 * func_147108_a.
 */
package com.example.pingdisplay.gui;

import com.example.pingdisplay.PingDisplayEventHandler;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.Configuration;

public class PingDisplayAdditionalGui extends GuiScreen {
    private final GuiScreen parentScreen;
    private final Configuration config;
    private final PingDisplayEventHandler eventHandler;
    
    private GuiButton updateIntervalButton;
    private GuiButton dragModeButton;
    private GuiButton backButton;
    
    /**
     * intervalOptions and intervalValues are parallel arrays: label i describes value i, so both
     * must keep the same length and order.
     */
    private final String[] intervalOptions = {
        "0.5 sec", "1 sec", "2 sec", "3 sec", "5 sec", "10 sec", "15 sec"
    };
    
    private final int[] intervalValues = {500, 1000, 2000, 3000, 5000, 10000, 15000};
    
    public PingDisplayAdditionalGui(GuiScreen parent, Configuration config, PingDisplayEventHandler eventHandler) {
        this.parentScreen = parent;
        this.config = config;
        this.eventHandler = eventHandler;
    }
    
    @Override
    public void func_73866_w_() {
        int centerX = this.field_146294_l / 2;
        int startY = this.field_146295_m / 4 - 40;
        
        // Find current interval index
        int currentInterval = eventHandler.getUpdateInterval();
        // If the handler's interval matches none of intervalValues, the label falls back to index
        // 1 ("1 sec") while the handler keeps its own value; e.g. 750 shows as "1 sec".
        int currentIntervalIndex = 1; // Default to 1 sec
        for (int i = 0; i < intervalValues.length; i++) {
            if (intervalValues[i] == currentInterval) {
                currentIntervalIndex = i;
                break;
            }
        }
        
        // Buttons stack at startY, +25 and +55, all 200 wide and centred by starting 100 left of
        // centerX.
        updateIntervalButton = new GuiButton(0, centerX - 100, startY, 200, 20,
            "Update Interval: " + intervalOptions[currentIntervalIndex]);
        
        dragModeButton = new GuiButton(1, centerX - 100, startY + 25, 200, 20,
            "Drag Mode: " + (eventHandler.isDragMode() ? "ON" : "OFF"));
        
        backButton = new GuiButton(2, centerX - 100, startY + 55, 200, 20, "Back");
        
        this.field_146292_n.add(updateIntervalButton);
        this.field_146292_n.add(dragModeButton);
        this.field_146292_n.add(backButton);
    }
    
    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        switch (button.field_146127_k) {
            case 0: // Update Interval
                int currentInterval = eventHandler.getUpdateInterval();
                int currentIndex = 1; // Default
                for (int i = 0; i < intervalValues.length; i++) {
                    if (intervalValues[i] == currentInterval) {
                        currentIndex = i;
                        break;
                    }
                }
                // Advancing wraps after the last entry: index 6 (15000) goes to (6+1)%7 = 0, which
                // is 500. An unmatched interval starts from index 1, so the first click sets 2000.
                int newIndex = (currentIndex + 1) % intervalValues.length;
                eventHandler.setUpdateInterval(intervalValues[newIndex]);
                button.field_146126_j = "Update Interval: " + intervalOptions[newIndex];
                break;
                
            case 1: // Drag Mode
                eventHandler.setDragMode(!eventHandler.isDragMode());
                // The label is read back from the handler after the setter runs, so it shows
                // whatever the handler reports rather than the value computed here.
                button.field_146126_j = "Drag Mode: " + (eventHandler.isDragMode() ? "ON" : "OFF");
                break;
                
            case 2: // Back
                this.field_146297_k.func_147108_a(parentScreen);
                break;
        }
    }
    
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        
        // Title
        this.func_73732_a(this.field_146289_q, "Additional Settings", 
                         this.field_146294_l / 2, 30, 0xFFFFFF);
        
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
    
    @Override
    public boolean func_73868_f() {
        return false;
    }
}
