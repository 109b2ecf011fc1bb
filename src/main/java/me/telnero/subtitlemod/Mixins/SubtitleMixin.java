/*
 * Uses Mixin to call SubtitleRender with the graphics object at the end of class_329's
 * method_1753.
 */
package me.telnero.subtitlemod.Mixins;

import me.telnero.subtitlemod.Client.SubtitleRender;

import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class SubtitleMixin {

    /**
     * TAIL places the call before the method's final return, so it runs after the method's other
     * work.
     */
    @Inject(method = "method_1753", at = @At("TAIL"))
    private void injectRender(class_332 guiGraphics, float tickDelta, CallbackInfo ci) {
        SubtitleRender.renderSubtitle(guiGraphics);
    }
}
