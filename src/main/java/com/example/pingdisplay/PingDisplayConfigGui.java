/*
 * Edits the ping HUD settings stored in a Forge Configuration under the "general" category. The
 * constructor copies the stored values into working fields, the screen shows them in two text
 * fields and toggle buttons, and the toggles only flip those fields and relabel their buttons.
 * Done writes the working fields back, saves the file, asks the event handler to reload, and
 * returns to the parent screen; Cancel returns without writing them. Reset Position is the
 * exception: it changes displayX and displayY in the loaded configuration at once.
 */
package com.example.pingdisplay;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraftforge.common.config.Configuration;

import org.lwjgl.input.Keyboard;

public class PingDisplayConfigGui extends GuiScreen {
    private final GuiScreen parentScreen;
    private final Configuration config;
    private final PingDisplayEventHandler eventHandler;
    
    private GuiTextField displayFormatField;
    private GuiTextField textColorField;
    private GuiButton enabledButton;
    private GuiButton backgroundButton;
    private GuiButton pingColorButton;
    private GuiButton resetPositionButton;
    private GuiButton doneButton;
    private GuiButton cancelButton;
    
    private String displayFormat;
    private String textColorHex;
    private boolean enabled;
    private boolean showBackground;
    private boolean showPingColor;
    
    // Forge's Mods list builds the screen with its parent only; it edits the loaded mod's
    // configuration and reloads its live HUD.
    public PingDisplayConfigGui(GuiScreen parentScreen) {
        this(parentScreen, PingDisplayMod.config, PingDisplayMod.eventHandler);
    }
    
    public PingDisplayConfigGui(GuiScreen parentScreen, Configuration config, PingDisplayEventHandler eventHandler) {
        this.parentScreen = parentScreen;
        this.config = config;
        this.eventHandler = eventHandler;
        // Values are read once, here, so each newly built screen starts from whatever was last
        // written to the configuration.
        loadConfigValues();
    }
    
    private void loadConfigValues() {
        displayFormat = config.getString("displayFormat", "general", "Ping: %dms", "Display format string");
        int textColor = config.getInt("textColor", "general", 0xFFFFFF, 0x000000, 0xFFFFFF, "Text color (hex)");
        // Zero-padding keeps the text six digits long, which is the most the colour field accepts;
        // for example 0x00FF00 becomes "00FF00" rather than "FF00".
        textColorHex = String.format("%06X", textColor);
        enabled = config.getBoolean("enabled", "general", true, "Enable ping display");
        showBackground = config.getBoolean("showBackground", "general", true, "Show background behind ping text");
        showPingColor = config.getBoolean("showPingColor", "general", true, "Color code ping based on value");
    }
    
    @Override
    public void func_73866_w_() {
        // Held keys repeat in the text fields while this screen is open; the close handler at the
        // end turns repeats off again.
        Keyboard.enableRepeatEvents(true);
        
        int centerX = this.field_146294_l / 2;
        // Every widget is placed relative to the horizontal centre and a quarter of the height,
        // and the labels in the draw method use the same anchors, so moving a widget means moving
        // its label too.
        int startY = this.field_146295_m / 4;
        
        // Format text field
        displayFormatField = new GuiTextField(0, this.field_146289_q, centerX - 100, startY, 200, 20);
        displayFormatField.func_146203_f(50);
        displayFormatField.func_146180_a(displayFormat);
        
        // Text color field
        textColorField = new GuiTextField(1, this.field_146289_q, centerX - 50, startY + 30, 100, 20);
        // The six-character limit matches the hex filter in the key handler.
        textColorField.func_146203_f(6);
        textColorField.func_146180_a(textColorHex);
        
        // Enabled toggle button
        enabledButton = new GuiButton(2, centerX - 100, startY + 60, 200, 20, 
                "Enabled: " + (enabled ? "ON" : "OFF"));
        
        // Background toggle button
        backgroundButton = new GuiButton(3, centerX - 100, startY + 85, 200, 20,
                "Show Background: " + (showBackground ? "ON" : "OFF"));
        
        // Ping color code toggle button
        pingColorButton = new GuiButton(7, centerX - 100, startY + 110, 200, 20,
                "Color Code Ping: " + (showPingColor ? "ON" : "OFF"));
        
        // Reset position button
        resetPositionButton = new GuiButton(4, centerX - 100, startY + 135, 200, 20, "Reset Position");
        
        // Done and Cancel buttons
        doneButton = new GuiButton(5, centerX - 105, startY + 160, 100, 20, "Done");
        cancelButton = new GuiButton(6, centerX + 5, startY + 160, 100, 20, "Cancel");
        
        // The text fields are not part of this list, so the key, mouse, tick and draw methods must
        // pass events to them directly.
        this.field_146292_n.add(enabledButton);
        this.field_146292_n.add(backgroundButton);
        this.field_146292_n.add(pingColorButton);
        this.field_146292_n.add(resetPositionButton);
        this.field_146292_n.add(doneButton);
        this.field_146292_n.add(cancelButton);
    }
    
    @Override
    public void func_146281_b() {
        Keyboard.enableRepeatEvents(false);
    }
    
	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
	    // Buttons are told apart only by the ids given at construction, and any other id is
	    // ignored.
	    switch (button.field_146127_k) {
	        case 2: // Enabled toggle
	            enabled = !enabled;
	            button.field_146126_j = "Enabled: " + (enabled ? "ON" : "OFF");
	            break;
	        case 3: // Background toggle
	            showBackground = !showBackground;
	            button.field_146126_j = "Show Background: " + (showBackground ? "ON" : "OFF");
	            break;
	        case 7: // Ping color code toggle
	            showPingColor = !showPingColor;
	            button.field_146126_j = "Color Code Ping: " + (showPingColor ? "ON" : "OFF");
	            break;
	        case 4: // Reset position
	            // Move back near the top-left corner
	            config.get("general", "displayX", 10).set(10);
	            config.get("general", "displayY", 10).set(10);
	            break;
	        case 5: // Done
	            saveConfig();
	            // Saving happens before leaving, so the handler has reloaded before the parent
	            // screen is shown.
	            this.field_146297_k.func_147108_a(parentScreen);
	            break;
	        case 6: // Cancel
	            this.field_146297_k.func_147108_a(parentScreen);
	            break;
	    }
	}
    
    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // The format field gets each key first, and only keys it does not take go on to the colour
        // field and then to the base screen.
        if (displayFormatField.func_146201_a(typedChar, keyCode)) {
            displayFormat = displayFormatField.func_146179_b();
        } else if (textColorField.func_146201_a(typedChar, keyCode)) {
            String newText = textColorField.func_146179_b();
            // The empty string is allowed here, so the field can be cleared while editing. Typing
            // "G" after "FF" gives "FFG", which fails the check, and the field goes back to "FF".
            if (newText.matches("[0-9A-Fa-f]{0,6}")) {
                textColorHex = newText;
            } else {
                textColorField.func_146180_a(textColorHex);
            }
        } else {
            super.func_73869_a(typedChar, keyCode);
        }
    }
    
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // Both fields get every click, and each field uses the position to decide whether it was
        // clicked.
        displayFormatField.func_146192_a(mouseX, mouseY, mouseButton);
        textColorField.func_146192_a(mouseX, mouseY, mouseButton);
    }
    
    @Override
    public void func_73876_c() {
        displayFormatField.func_146178_a();
        textColorField.func_146178_a();
    }
    
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
	    // The background is drawn first, then the labels and text fields, and last the base
	    // screen, which draws the buttons on top.
	    this.func_146276_q_();
	    
	    this.func_73732_a(this.field_146289_q, "Ping Display Configuration", this.field_146294_l / 2, 20, 0xFFFFFF);
	    
	    this.func_73731_b(this.field_146289_q, "Display Format:", this.field_146294_l / 2 - 100, this.field_146295_m / 4 - 12, 0xA0A0A0);
	    // The label sits 12 pixels above its field, which starts at startY + 30.
	    this.func_73731_b(this.field_146289_q, "Text Color (Hex):", this.field_146294_l / 2 - 50, this.field_146295_m / 4 + 18, 0xA0A0A0);
	    
	    this.func_73731_b(this.field_146289_q, "Use %d in format for ping value", this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 185, 0x808080);
	    this.func_73731_b(this.field_146289_q, "Press Ctrl+P in-game to drag display", this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 195, 0x808080);
	    this.func_73731_b(this.field_146289_q, "Press Ctrl+O in-game to toggle on/off", this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 205, 0x808080);
	    
	    displayFormatField.func_146194_f();
	    textColorField.func_146194_f();
	    
	    super.func_73863_a(mouseX, mouseY, partialTicks);
	}
    
    private void saveConfig() {
        config.get("general", "displayFormat", "Ping: %dms").set(displayFormat);
        config.get("general", "enabled", true).set(enabled);
        config.get("general", "showBackground", true).set(showBackground);
        config.get("general", "showPingColor", true).set(showPingColor);
        
        try {
            // "1A2B3C" parses to 1715004. An empty field throws here, and the stored colour is
            // then left as it was.
            int colorValue = Integer.parseInt(textColorHex, 16);
            config.get("general", "textColor", 0xFFFFFF).set(colorValue);
        } catch (NumberFormatException e) {
            // Invalid hex value, don't update
        }
        
        // Every value is written before this single save, and the save comes before the handler
        // reload.
        config.save();
        
        // Notify the event handler to reload config
        if (eventHandler != null) {
            eventHandler.reloadConfig();
        }
    }
    
    @Override
    public boolean func_73868_f() {
        return false;
    }
}
