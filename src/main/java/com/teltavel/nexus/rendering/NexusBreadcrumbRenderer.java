/*
 * Draws every breadcrumb in the handler's shared CRUMBS list as a small dot at its world position,
 * fading the dot out as the crumb ages. For each crumb still within LIFETIME, render derives an
 * alpha from the time left, offsets the matrix stack by the crumb's position relative to the
 * camera, turns the dot toward the viewer and draws it as text.
 */
package com.teltavel.nexus.rendering;

import com.teltavel.nexus.handler.NexusBreadcrumbHandler;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

public class NexusBreadcrumbRenderer {

    public static void render(WorldRenderContext context) {
        if (NexusBreadcrumbHandler.CRUMBS.isEmpty()) return;
        
        class_310 client = class_310.method_1551();
        class_4587 matrices = context.matrixStack();
        class_4597 consumers = context.consumers();
        class_243 cameraPos = context.camera().method_19326();
        
        long currentTime = System.currentTimeMillis();
        
        for (NexusBreadcrumbHandler.Crumb crumb : NexusBreadcrumbHandler.CRUMBS) {
            long age = currentTime - crumb.timestamp;
            // Expired crumbs are only skipped here; nothing in this method removes them from the
            // list.
            if (age > NexusBreadcrumbHandler.LIFETIME) continue; 
            
            // Fade out linearly over the crumb's lifetime
            long remainingTime = NexusBreadcrumbHandler.LIFETIME - age;
            // The alpha scales linearly with the time left; e.g. with a LIFETIME of 1000 ms, a
            // crumb 500 ms old gets 500 * 255 / 1000 = 127.
            int alpha = (int) (remainingTime * 255 / NexusBreadcrumbHandler.LIFETIME);
            // The clamp covers a timestamp later than now, where the negative age would push alpha
            // past 255.
            alpha = Math.max(0, Math.min(255, alpha)); 
            
            // Only the low 24 bits of the crumb's color are kept, so any alpha it carries is
            // replaced by the fade alpha.
            int rgb = crumb.color & 0xFFFFFF;
            int color = (alpha << 24) | rgb;
            
            // The push here and the pop at the end keep each crumb's transforms from reaching the
            // next crumb or the caller's stack.
            matrices.method_22903();
            matrices.method_22904(crumb.pos.field_1352 - cameraPos.field_1352, crumb.pos.field_1351 - cameraPos.field_1351, crumb.pos.field_1350 - cameraPos.field_1350);
            matrices.method_22907(class_7833.field_40716.rotationDegrees(-context.camera().method_19330()));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(context.camera().method_19329()));
            float scale = 0.025f; 
            // Negating x and y flips the text into world orientation; 0.025 shrinks font units
            // down to world size.
            matrices.method_22905(-scale, -scale, scale);
            
            Matrix4f matrix = matrices.method_23760().method_23761();
            String dot = "•";
            // Subtracting half the text width centers the dot on the crumb; the fixed packed light
            // value is used in place of the light at the crumb's position.
            client.field_1772.method_27521(dot, -client.field_1772.method_1727(dot) / 2f, 0, color, false, matrix, consumers, class_327.class_6415.field_33993, 0, 0xF000F0);
            
            matrices.method_22909();
        }
    }
}
