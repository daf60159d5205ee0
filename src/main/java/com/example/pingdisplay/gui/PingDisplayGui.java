/*
 * Main settings screen for the ping display: it reads each option from PingDisplayEventHandler to
 * label its buttons and writes the changed value back on click. It opens PingDisplayAdditionalGui
 * and PingDisplayGraph with itself as their parent. A text field takes the background opacity and
 * applies only whole numbers from 0 to 255 as they are typed. Key repeat is switched on when the
 * buttons are built and off in func_146281_b, so those two overrides work as a pair.
 */
package com.example.pingdisplay.gui;

import com.example.pingdisplay.PingDisplayEventHandler;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraftforge.common.config.Configuration;

import org.lwjgl.input.Keyboard;

public class PingDisplayGui extends GuiScreen {
    private final GuiScreen parentScreen;
    /**
     * config is only passed on to the two child screens constructed in func_146284_a.
     */
    private final Configuration config;
    private final PingDisplayEventHandler eventHandler;
    
    private GuiButton enabledButton;
    private GuiButton backgroundButton;
    private GuiButton shadowButton;
    private GuiButton animationsButton;
    private GuiButton bracketsButton;
    private GuiButton tpsButton;
    private GuiButton displayModeButton;
    private GuiButton positionButton;
    private GuiButton additionalSettingsButton;
    private GuiButton showGraphButton;
    private GuiButton resetStatsButton;
    private GuiButton doneButton;
    
    private GuiTextField opacityField;
    
    /**
     * getPositionPreset() indexes this array directly, so the handler's preset must stay in 0..8;
     * anything else throws ArrayIndexOutOfBoundsException while the buttons are built.
     */
    private final String[] positionNames = {
        "Top-Left", "Top-Middle", "Top-Right",
        "Center-Left", "Center-Middle", "Center-Right", 
        "Bottom-Left", "Bottom-Middle", "Bottom-Right"
    };
    
    /**
     * getDisplayMode() indexes this array directly in both func_73866_w_ and func_146284_a, so the
     * mode must stay in 0..3.
     */
    private final String[] displayModeNames = {"Simple", "Compact", "Advanced", "Fancy"};
    
    public PingDisplayGui(GuiScreen parent, Configuration config, PingDisplayEventHandler eventHandler) {
        this.parentScreen = parent;
        this.config = config;
        this.eventHandler = eventHandler;
    }
    
    @Override
    public void func_73866_w_() {
        // Key repeat is enabled so that a held key keeps sending events while this screen is open;
        // it is switched off again in func_146281_b.
        Keyboard.enableRepeatEvents(true);
        
        int centerX = this.field_146294_l / 2;
        // Rows are 25 px apart from startY: eight buttons at 0 to 7 spacings, the opacity field at
        // 8 spacings plus 5, then two half-width rows below.
        int startY = this.field_146295_m / 4 - 40;
        int buttonHeight = 20;
        int buttonSpacing = 25;
        
        // Enable/Disable button
        enabledButton = new GuiButton(0, centerX - 100, startY, 200, buttonHeight,
            "Display: " + (eventHandler.isEnabled() ? "ON" : "OFF"));
        
        // Display mode button
        displayModeButton = new GuiButton(1, centerX - 100, startY + buttonSpacing, 200, buttonHeight,
            "Style: " + displayModeNames[eventHandler.getDisplayMode()]);
        
        // Background toggle
        backgroundButton = new GuiButton(2, centerX - 100, startY + buttonSpacing * 2, 200, buttonHeight,
            "Background: " + (eventHandler.isBackgroundEnabled() ? "ON" : "OFF"));
        
        // Shadow toggle
        shadowButton = new GuiButton(3, centerX - 100, startY + buttonSpacing * 3, 200, buttonHeight,
            "Text Shadow: " + (eventHandler.isShadowEnabled() ? "ON" : "OFF"));
        
        // Animations toggle
        animationsButton = new GuiButton(4, centerX - 100, startY + buttonSpacing * 4, 200, buttonHeight,
            "Animations: " + (eventHandler.isAnimationsEnabled() ? "ON" : "OFF"));
        
        // Brackets toggle
        bracketsButton = new GuiButton(5, centerX - 100, startY + buttonSpacing * 5, 200, buttonHeight,
            "Brackets: " + (eventHandler.isBracketsEnabled() ? "ON" : "OFF"));
        
        // TPS toggle
        tpsButton = new GuiButton(6, centerX - 100, startY + buttonSpacing * 6, 200, buttonHeight,
            "Show TPS: " + (eventHandler.isTPSEnabled() ? "ON" : "OFF"));
        
        // Position preset button
        positionButton = new GuiButton(7, centerX - 100, startY + buttonSpacing * 7, 200, buttonHeight,
            "Position: " + positionNames[eventHandler.getPositionPreset()]);
        
        // Background opacity text field
        opacityField = new GuiTextField(8, this.field_146289_q, centerX - 100, startY + buttonSpacing * 8 + 5, 200, buttonHeight);
        opacityField.func_146203_f(3);
        opacityField.func_146180_a(String.valueOf(eventHandler.getBackgroundOpacity()));
        opacityField.func_146195_b(false);
        
        // Second row of buttons
        int row2Y = startY + buttonSpacing * 9 + 10;
        // Ids 9 and 10 sit side by side, 95 wide, at centerX-100 and centerX+5, leaving a 10 px
        // gap; ids 11 and 12 sit 30 px lower. Id 8 belongs to the text field, so the switch has no
        // case 8.
        additionalSettingsButton = new GuiButton(9, centerX - 100, row2Y, 95, buttonHeight, "Additional");
        showGraphButton = new GuiButton(10, centerX + 5, row2Y, 95, buttonHeight, "Graph");
        resetStatsButton = new GuiButton(11, centerX - 100, row2Y + buttonSpacing + 5, 95, buttonHeight, "Reset Stats");
        doneButton = new GuiButton(12, centerX + 5, row2Y + buttonSpacing + 5, 95, buttonHeight, "Done");
        
        // opacityField is not added to this list; it is handled explicitly by the key, mouse,
        // update and draw overrides below.
        this.field_146292_n.add(enabledButton);
        this.field_146292_n.add(displayModeButton);
        this.field_146292_n.add(backgroundButton);
        this.field_146292_n.add(shadowButton);
        this.field_146292_n.add(animationsButton);
        this.field_146292_n.add(bracketsButton);
        this.field_146292_n.add(tpsButton);
        this.field_146292_n.add(positionButton);
        this.field_146292_n.add(additionalSettingsButton);
        this.field_146292_n.add(showGraphButton);
        this.field_146292_n.add(resetStatsButton);
        this.field_146292_n.add(doneButton);
    }
    
    @Override
    public void func_146281_b() {
        Keyboard.enableRepeatEvents(false);
    }
    
    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        switch (button.field_146127_k) {
            case 0: // Enable/Disable
                eventHandler.setEnabled(!eventHandler.isEnabled());
                button.field_146126_j = "Display: " + (eventHandler.isEnabled() ? "ON" : "OFF");
                break;
                
            case 1: // Display mode
                // The mode wraps around: mode 3 (Fancy) becomes (3+1)%4 = 0 (Simple).
                int newMode = (eventHandler.getDisplayMode() + 1) % displayModeNames.length;
                eventHandler.setDisplayMode(newMode);
                button.field_146126_j = "Style: " + displayModeNames[newMode];
                break;
                
            case 2: // Background toggle
                eventHandler.setBackgroundEnabled(!eventHandler.isBackgroundEnabled());
                button.field_146126_j = "Background: " + (eventHandler.isBackgroundEnabled() ? "ON" : "OFF");
                break;
                
            case 3: // Shadow toggle
                eventHandler.setShadowEnabled(!eventHandler.isShadowEnabled());
                button.field_146126_j = "Text Shadow: " + (eventHandler.isShadowEnabled() ? "ON" : "OFF");
                break;
                
            case 4: // Animations toggle
                eventHandler.setAnimationsEnabled(!eventHandler.isAnimationsEnabled());
                button.field_146126_j = "Animations: " + (eventHandler.isAnimationsEnabled() ? "ON" : "OFF");
                break;
                
            case 5: // Brackets toggle
                eventHandler.setBracketsEnabled(!eventHandler.isBracketsEnabled());
                button.field_146126_j = "Brackets: " + (eventHandler.isBracketsEnabled() ? "ON" : "OFF");
                break;
                
            case 6: // TPS toggle
                eventHandler.setShowTPS(!eventHandler.isTPSEnabled());
                button.field_146126_j = "Show TPS: " + (eventHandler.isTPSEnabled() ? "ON" : "OFF");
                break;
                
            case 7: // Position preset
                // The preset wraps the same way: preset 8 (Bottom-Right) becomes (8+1)%9 = 0
                // (Top-Left).
                int newPreset = (eventHandler.getPositionPreset() + 1) % positionNames.length;
                eventHandler.setPositionPreset(newPreset);
                button.field_146126_j = "Position: " + positionNames[newPreset];
                break;
                
            case 9: // Additional Settings
                // Child screens receive this screen as their parent rather than parentScreen, so
                // their Back buttons pass this screen to func_147108_a, and only Done or Escape
                // here passes on the original parent.
                this.field_146297_k.func_147108_a(new PingDisplayAdditionalGui(this, config, eventHandler));
                break;
                
            case 10: // Graph
                this.field_146297_k.func_147108_a(new PingDisplayGraph(this, config, eventHandler));
                break;
                
            case 11: // Reset Stats
                // No label on this screen depends on the statistics, so nothing is rewritten after
                // the reset.
                eventHandler.resetStatistics();
                break;
                
            case 12: // Done
                this.field_146297_k.func_147108_a(parentScreen);
                break;
        }
    }
    
    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Keys go to the opacity field first; only when func_146201_a returns false is Escape
        // checked, and every other key goes to the superclass.
        if (opacityField.func_146201_a(typedChar, keyCode)) {
            String text = opacityField.func_146179_b();
            // The pattern also accepts an empty string, which parseInt rejects, so clearing the
            // field leaves the handler unchanged and keeps the empty text. For example, "12"
            // applies 12 and "300" is reverted, while "1a" fails the pattern and is replaced by
            // the current value.
            if (text.matches("\\d{0,3}")) {
                try {
                    int value = Integer.parseInt(text);
                    // Values 256 to 999 pass the pattern but are not applied; the field is put
                    // back to the current value.
                    if (value >= 0 && value <= 255) {
                        eventHandler.setBackgroundOpacity(value);
                    } else {
                        opacityField.func_146180_a(String.valueOf(eventHandler.getBackgroundOpacity()));
                    }
                } catch (NumberFormatException e) {
                    // Keep current value
                }
            } else {
                // Reset to current value if invalid
                opacityField.func_146180_a(String.valueOf(eventHandler.getBackgroundOpacity()));
            }
        } else if (keyCode == Keyboard.KEY_ESCAPE) {
            this.field_146297_k.func_147108_a(parentScreen);
        } else {
            super.func_73869_a(typedChar, keyCode);
        }
    }
    
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // The superclass processes the click first, then the text field receives the same
        // coordinates and button.
        super.func_73864_a(mouseX, mouseY, mouseButton);
        opacityField.func_146192_a(mouseX, mouseY, mouseButton);
    }
    
    @Override
    public void func_73876_c() {
        opacityField.func_146178_a();
    }
    
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        
        // Title
        this.func_73732_a(this.field_146289_q, "Ping Display Settings", 
                         this.field_146294_l / 2, 20, 0xFFFFFF);
        
        // Opacity label, 10 pixels above the field
        this.func_73731_b(this.field_146289_q, "Background Opacity (0-255):", 
                         this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 155, 0xA0A0A0);
        
        // Draw text field
        opacityField.func_146194_f();
        
        // The superclass is called after the field and labels are drawn.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
    
    @Override
    public boolean func_73868_f() {
        return false;
    }
}
