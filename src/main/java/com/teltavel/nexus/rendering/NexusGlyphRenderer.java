/*
 * Draws a colored emoji above each player whose UUID maps to a nonzero state in PLAYER_STATES, a
 * shared map that other code fills. render walks the client world's player list, skips the local
 * player in the view the perspective check selects, and turns each state from 1 to 5 into a glyph
 * and a color. It then interpolates the player's position between the previous and current tick
 * and draws the glyph facing the camera at the same small text scale as the breadcrumbs.
 */
package com.teltavel.nexus.rendering;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

public class NexusGlyphRenderer {

    // Glyph state per player UUID; 0 means no glyph is drawn
    public static final Map<UUID, Integer> PLAYER_STATES = new ConcurrentHashMap<>();
    
    public static void render(WorldRenderContext context) {
        // When no player has a state there is nothing to draw, so the world is not even checked.
        if (PLAYER_STATES.isEmpty()) return;
        
        class_310 client = class_310.method_1551();
        // The world supplies the player list and the local player is needed for the skip below, so
        // both must exist.
        if (client.field_1687 == null || client.field_1724 == null) return;
        
        class_4587 matrices = context.matrixStack();
        class_4597 consumers = context.consumers();
        class_243 cameraPos = context.camera().method_19326();

        for (class_1657 player : client.field_1687.method_18456()) {
            // The local player is skipped when the client's perspective check passes, so no glyph
            // is drawn over the player's own view.
            if (player == client.field_1724 && client.field_1690.method_31044().method_31034()) continue;
            
            // Players missing from the map default to 0 and are skipped on the next line.
            int state = PLAYER_STATES.getOrDefault(player.method_5667(), 0);
            if (state == 0) continue;

            String glyph = "";
            int color = 0xFFFFFF;

            // A nonzero state outside 1 to 5 matches no case, so the empty glyph is still drawn
            // after the transforms run.
            switch (state) {
                case 1 -> {
                    glyph = "💬";
                    color = 0xFFFFFF;
                }
                case 2 -> {
                    glyph = "🪚";
                    color = 0xFFAA00;
                }
                case 3 -> {
                    glyph = "🔥";
                    color = 0xFF5555;
                }
                case 4 -> {
                    glyph = "🔨";
                    color = 0x55FFFF;
                }
                case 5 -> {
                    glyph = "📖";
                    color = 0xAA00AA;
                }
            }

            // Interpolated position, placed above the player's head
            double x = player.field_6014 + (player.method_23317() - player.field_6014) * context.tickCounter().method_60637(true) - cameraPos.field_1352;
            // Adding the player's height plus 0.75 places the glyph above the head rather than at
            // the feet.
            double y = player.field_6036 + (player.method_23318() - player.field_6036) * context.tickCounter().method_60637(true) + player.method_17682() + 0.75 - cameraPos.field_1351;
            double z = player.field_5969 + (player.method_23321() - player.field_5969) * context.tickCounter().method_60637(true) - cameraPos.field_1350;

            matrices.method_22903();
            matrices.method_22904(x, y, z);
            // These two camera rotations turn the glyph to face the viewer from any angle.
            matrices.method_22907(class_7833.field_40716.rotationDegrees(-context.camera().method_19330()));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(context.camera().method_19329()));

            float scale = 0.025f;
            matrices.method_22905(-scale, -scale, scale);

            Matrix4f matrix = matrices.method_23760().method_23761();
            // Subtracting half the glyph's width centers it over the player; the fixed packed
            // light value is used in place of the light at the player's position.
            client.field_1772.method_27521(glyph, -client.field_1772.method_1727(glyph) / 2f, 0, color, false, matrix, consumers, class_327.class_6415.field_33993, 0, 0xF000F0);

            matrices.method_22909();
        }
    }
}
