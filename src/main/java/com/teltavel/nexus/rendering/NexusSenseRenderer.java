/*
 * Shows the sense scan held in NexusSenseHandler's static fields while it is active and younger
 * than SCAN_DURATION. In the first 500 ms it spawns a growing ring of particles around scanOrigin.
 * On every call within the duration it outlines each highlighted block in its own color through
 * one shared line buffer, with depth testing off so the outlines show through terrain. drawBox
 * supplies the vertices for one block, and any exception in the pass is caught and printed so it
 * does not escape render.
 */
package com.teltavel.nexus.rendering;

import com.teltavel.nexus.handler.NexusSenseHandler;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.joml.Matrix4f;

public class NexusSenseRenderer {

    public static void render(WorldRenderContext context) {
        try {
            // Both a scan origin and the active flag are required; either one alone draws nothing.
            if (NexusSenseHandler.scanOrigin == null || !NexusSenseHandler.isActive) return;
            long elapsed = System.currentTimeMillis() - NexusSenseHandler.scanStartTime;
            
            // Once SCAN_DURATION has passed, nothing is drawn even if isActive stays true.
            if (elapsed > NexusSenseHandler.SCAN_DURATION) return;

            class_310 client = class_310.method_1551();
            if (client.field_1687 == null) return;

            // Expanding ring of particles during the first half second of the scan
            if (elapsed < 500) {
                // The ring radius grows linearly; e.g. 250 ms into the scan gives progress 0.5 and
                // a radius of half SCAN_RADIUS.
                float progress = elapsed / 500.0f;
                float currentWaveRadius = progress * NexusSenseHandler.SCAN_RADIUS;
                // Thirty-two particles spaced 2π/32 apart (11.25°) form the ring; a new ring is
                // spawned on each call in this window.
                for (int i = 0; i < 32; i++) {
                    double angle = i * (Math.PI * 2) / 32;
                    // Particles sit at the block's center height with zero velocity, offset from
                    // the block's center by cos and sin of the angle.
                    client.field_1687.method_8406(class_2398.field_11248, 
                        NexusSenseHandler.scanOrigin.method_10263() + 0.5 + Math.cos(angle) * currentWaveRadius, 
                        NexusSenseHandler.scanOrigin.method_10264() + 0.5, 
                        NexusSenseHandler.scanOrigin.method_10260() + 0.5 + Math.sin(angle) * currentWaveRadius, 
                        0, 0, 0);
                }
            }

            // The loop below works on a copy rather than on the handler's shared map.
            Map<class_2338, Integer> safeBlocks = new HashMap<>(NexusSenseHandler.HIGHLIGHTED_BLOCKS);
            // A buffer with no vertices cannot be finished, so no blocks means no outline pass.
            if (safeBlocks.isEmpty()) return;
            class_4587 matrices = context.matrixStack();
            class_243 cam = context.camera().method_19326();

            // Depth testing is off so outlines show through other blocks; it is turned back on
            // after the draw.
            RenderSystem.disableDepthTest();
            RenderSystem.enableBlend();
            // This shader must match the vertex format chosen at buffer creation, which gives each
            // vertex a position and a color.
            RenderSystem.setShader(class_757::method_34540);
            RenderSystem.lineWidth(2.0f);
            
            class_289 tessellator = class_289.method_1348();
            // In this draw mode vertices are used in pairs, one line segment per pair, which is
            // how drawBox emits them.
            class_287 buffer = tessellator.method_60827(class_293.class_5596.field_29344, class_290.field_1576);
            // The current matrix is used as-is because the box corners are already made relative
            // to the camera.
            Matrix4f mat = matrices.method_23760().method_23761();

            for (Map.Entry<class_2338, Integer> entry : safeBlocks.entrySet()) {
                class_2338 pos = entry.getKey();
                int color = entry.getValue();
                
                // The color is unpacked as 0xRRGGBB; e.g. 0xFF8000 gives r 1.0, g about 0.502 and
                // b 0. Any upper byte is ignored and alpha is always 1.0.
                float r = ((color >> 16) & 0xFF) / 255f;
                float g = ((color >> 8) & 0xFF) / 255f;
                float b = (color & 0xFF) / 255f;
                
                // The box spans from the block's minimum corner to that corner plus one on each
                // axis, a full unit cube.
                drawBox(buffer, mat, (float)(pos.method_10263() - cam.field_1352), (float)(pos.method_10264() - cam.field_1351), (float)(pos.method_10260() - cam.field_1350),
                                     (float)(pos.method_10263() + 1 - cam.field_1352), (float)(pos.method_10264() + 1 - cam.field_1351), (float)(pos.method_10260() + 1 - cam.field_1350),
                                     r, g, b);
            }
            
            // All outlines are drawn in this single call; the empty check earlier guarantees the
            // buffer has vertices to finish.
            class_286.method_43433(buffer.method_60800());
            RenderSystem.enableDepthTest();
            RenderSystem.lineWidth(1.0f);

        } catch (Exception e) {
            // Errors are printed, and the rest of the pass, including restoring depth testing and
            // line width, is skipped.
            e.printStackTrace();
        }
    }

    // Emits the 12 edges of a box as line-segment vertex pairs
    private static void drawBox(class_287 buffer, Matrix4f mat, float x1, float y1, float z1, float x2, float y2, float z2, float r, float g, float b) {
        // The bottom square at y1 runs x1z1, x2z1, x2z2, x1z2 and back to x1z1, with each shared
        // corner repeated because every segment needs its own two vertices.
        buffer.method_22918(mat, x1, y1, z1).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x2, y1, z1).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x2, y1, z1).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x2, y1, z2).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x2, y1, z2).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x1, y1, z2).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x1, y1, z2).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x1, y1, z1).method_22915(r, g, b, 1.0f);

        // The same square is repeated at y2 for the top face.
        buffer.method_22918(mat, x1, y2, z1).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x2, y2, z1).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x2, y2, z1).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x2, y2, z2).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x2, y2, z2).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x1, y2, z2).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x1, y2, z2).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x1, y2, z1).method_22915(r, g, b, 1.0f);

        // Four vertical segments join each bottom corner to the top corner above it, for 24
        // vertices in all.
        buffer.method_22918(mat, x1, y1, z1).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x1, y2, z1).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x2, y1, z1).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x2, y2, z1).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x2, y1, z2).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x2, y2, z2).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x1, y1, z2).method_22915(r, g, b, 1.0f);
        buffer.method_22918(mat, x1, y2, z2).method_22915(r, g, b, 1.0f);
    }
}
