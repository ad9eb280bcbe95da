/*
 * Draws the sense-scan HUD while a result is active: three count lines for highlighted blocks and
 * entities, then a bar that shrinks as the 5000 ms display window runs out.
 */
package com.teltavel.nexus.gui;

import com.teltavel.nexus.handler.NexusSenseHandler;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class NexusSenseHud {
    public static void draw(class_332 context, class_9779 tickCounter) {
        if (!NexusSenseHandler.isActive) return;

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        int x = 10;
        int y = 10;
        int width = 160;

        // Calculate counts
        int oreCount = 0;
        int containerCount = 0;
        // Blocks are counted by their exact colour value; a colour other than these two is counted
        // in neither line.
        for (Integer color : NexusSenseHandler.HIGHLIGHTED_BLOCKS.values()) {
            if (color == 0x00FFFF) oreCount++;
            else if (color == 0xFFD700) containerCount++;
        }

        context.method_51433(client.field_1772, "Ores & Debris: " + oreCount, x, y, 0x00FFFF, true);
        context.method_51433(client.field_1772, "Containers: " + containerCount, x, y + 12, 0xFFD700, true);
        context.method_51433(client.field_1772, "Mobs: " + NexusSenseHandler.HIGHLIGHTED_ENTITIES.size(), x, y + 24, 0xFF4444, true);

        // Bar showing the remaining scan time
        long elapsed = System.currentTimeMillis() - NexusSenseHandler.scanStartTime;
        // Remaining share of the window, clamped to 0..1; e.g. 1250 ms elapsed gives (5000 - 1250)
        // / 5000 = 0.75, so barWidth is 120 of 160, and past 5000 ms the negative value clamps to
        // 0.
        float progress = Math.max(0, Math.min(1.0f, (NexusSenseHandler.SCAN_DURATION - elapsed) / (float)NexusSenseHandler.SCAN_DURATION));
        int barWidth = (int)(width * progress);

        int barY = y + 38;
        context.method_25294(x, barY, x + width, barY + 3, 0x88222430);
        context.method_25294(x, barY, x + barWidth, barY + 3, 0xFF00FFCC);
    }
}
