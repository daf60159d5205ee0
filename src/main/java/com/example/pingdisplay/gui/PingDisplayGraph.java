/*
 * Draws a line chart of the ping history list from PingDisplayEventHandler, with one Back button
 * that passes the parent screen to func_147108_a. func_73863_a draws the background and title,
 * then drawPingGraph, and calls the superclass last. drawPingGraph scales every sample against a
 * maximum of at least 100 ms and labels five horizontal grid lines. It joins consecutive samples
 * with drawLine and prints the last sample and the scale maximum below the chart.
 */
package com.example.pingdisplay.gui;

import com.example.pingdisplay.PingDisplayEventHandler;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.Configuration;

public class PingDisplayGraph extends GuiScreen {
    private final GuiScreen parentScreen;
    private final Configuration config;
    private final PingDisplayEventHandler eventHandler;
    
    private GuiButton backButton;
    
    public PingDisplayGraph(GuiScreen parent, Configuration config, PingDisplayEventHandler eventHandler) {
        this.parentScreen = parent;
        this.config = config;
        this.eventHandler = eventHandler;
    }
    
    @Override
    public void func_73866_w_() {
        int centerX = this.field_146294_l / 2;
        
        // The Back button is placed 30 above field_146295_m, so it follows that value rather than
        // the graph's fixed band from y 50 to 200.
        backButton = new GuiButton(0, centerX - 100, this.field_146295_m - 30, 200, 20, "Back");
        this.field_146292_n.add(backButton);
    }
    
    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 0) {
            this.field_146297_k.func_147108_a(parentScreen);
        }
    }
    
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        
        // Title
        this.func_73732_a(this.field_146289_q, "Ping History Graph", 
                         this.field_146294_l / 2, 20, 0xFFFFFF);
        
        drawPingGraph();
        
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
    
    private void drawPingGraph() {
        List<Integer> pingHistory = eventHandler.getPingHistory();
        
        // An empty history shows a grey message and returns early, which keeps the later
        // size-based arithmetic and get calls away from an empty list.
        if (pingHistory.isEmpty()) {
            this.func_73732_a(this.field_146289_q, "No ping data available", 
                             this.field_146294_l / 2, this.field_146295_m / 2, 0x808080);
            return;
        }
        
        // The plot is a fixed 300 by 150 box whose left edge is 150 left of centre and whose
        // bottom edge sits at y 200.
        int graphX = this.field_146294_l / 2 - 150;
        int graphY = 50;
        int graphWidth = 300;
        int graphHeight = 150;
        
        // Draw graph background
        this.func_73734_a(graphX, graphY, graphX + graphWidth, graphY + graphHeight, 0x80000000);
        this.func_73734_a(graphX - 1, graphY - 1, graphX + graphWidth + 1, graphY + graphHeight + 1, 0xFFAAAAAA);
        
        // Find max ping for scaling
        int maxPing = 100; // Default minimum scale
        // maxPing starts at 100 so small pings don't fill the full height; e.g. history {20, 40}
        // keeps a 100 ms scale and 40 sits at 40% height, while {20, 250} scales to 250.
        for (int ping : pingHistory) {
            if (ping > maxPing) {
                maxPing = ping;
            }
        }
        maxPing = Math.max(maxPing, 100); // At least 100ms scale
        
        // Draw grid lines
        for (int i = 0; i <= 4; i++) {
            // Grid line i sits i quarters up from the bottom; with maxPing 250 the labels read 0,
            // 62, 125, 187 and 250 ms, and the y values 200, 163, 125, 88 and 50, because of
            // integer division.
            int y = graphY + graphHeight - (i * graphHeight / 4);
            int pingValue = (i * maxPing / 4);
            this.func_73730_a(graphX, graphX + graphWidth, y, 0x50FFFFFF);
            // Draw ping value labels
            this.func_73731_b(this.field_146289_q, pingValue + "ms", graphX - 25, y - 4, 0xFFFFFF);
        }
        
        // Draw ping line
        int pointSpacing = graphWidth / Math.max(pingHistory.size() - 1, 1);
        
        // pointSpacing is 300 divided by the segment count, rounded down, so 7 samples give 50 px
        // steps while 8 give 42 and the line ends at x offset 294. A single sample gives spacing
        // 300, but this loop then runs zero times and no line is drawn.
        for (int i = 0; i < pingHistory.size() - 1; i++) {
            int x1 = graphX + (i * pointSpacing);
            int x2 = graphX + ((i + 1) * pointSpacing);
            // Height is ping*150/maxPing measured up from the bottom edge; e.g. 40 ms on a 100 ms
            // scale gives 60 px, so y = 140. Since maxPing is at least every sample, non-negative
            // pings stay inside the box.
            int y1 = graphY + graphHeight - (pingHistory.get(i) * graphHeight / maxPing);
            int y2 = graphY + graphHeight - (pingHistory.get(i + 1) * graphHeight / maxPing);
            
            // Draw line segment
            drawLine(x1, y1, x2, y2, 0xFFFFFF00);
        }
        
        // Draw current ping value
        int currentPing = pingHistory.isEmpty() ? 0 : pingHistory.get(pingHistory.size() - 1);
        // Both text rows sit left-aligned with the box, 10 and 25 px below its bottom edge.
        this.func_73731_b(this.field_146289_q, "Current Ping: " + currentPing + "ms", 
                         graphX, graphY + graphHeight + 10, 0xFFFFFF);
        
        // Draw graph info
        this.func_73731_b(this.field_146289_q, "Max Ping: " + maxPing + "ms", 
                         graphX, graphY + graphHeight + 25, 0xFFFFFF);
    }
    
    /**
     * Integer Bresenham line drawing, one 1x1 rectangle per pixel: err balances the x and y error
     * terms, and each step moves x, y or both one unit toward the end. Example (0,0) to (3,1):
     * dx=3, dy=1, err=2; the pixels painted are (0,0), (1,0), (2,1), (3,1).
     */
    private void drawLine(int x1, int y1, int x2, int y2, int color) {
        // Simple line drawing using multiple pixels
        int dx = Math.abs(x2 - x1);
        int dy = Math.abs(y2 - y1);
        int sx = x1 < x2 ? 1 : -1;
        int sy = y1 < y2 ? 1 : -1;
        int err = dx - dy;
        int e2;
        
        while (true) {
            // Draw a single pixel
            this.func_73734_a(x1, y1, x1 + 1, y1 + 1, color);
            
            // The end test comes after painting, so the end point itself is drawn and a
            // zero-length segment still paints one pixel.
            if (x1 == x2 && y1 == y2) break;
            e2 = 2 * err;
            if (e2 > -dy) {
                err -= dy;
                x1 += sx;
            }
            if (e2 < dx) {
                err += dx;
                y1 += sy;
            }
        }
    }
    
    @Override
    public boolean func_73868_f() {
        return false;
    }
}
