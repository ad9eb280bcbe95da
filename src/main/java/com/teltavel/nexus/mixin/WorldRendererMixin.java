/*
 * Hooks into class_761 so that each time method_22710 returns, NexusRenderer.renderPing is called
 * with a new class_4587 that has been given the call's positionMatrix through method_34425.
 */
package com.teltavel.nexus.mixin;

import com.teltavel.nexus.client.NexusRenderer;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_765;
import net.minecraft.class_9779;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class WorldRendererMixin {
    /**
     * RETURN places the call after the target's own body, and the handler's parameters follow the
     * target's in order, ending with CallbackInfo.
     */
    @Inject(method = "method_22710", at = @At("RETURN"))
    private void onRender(class_9779 tickCounter, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer, class_765 lightmapTextureManager, Matrix4f projectionMatrix, Matrix4f positionMatrix, CallbackInfo ci) {
        class_4587 matrices = new class_4587();
        matrices.method_34425(positionMatrix);
        NexusRenderer.renderPing(matrices);
    }
}
