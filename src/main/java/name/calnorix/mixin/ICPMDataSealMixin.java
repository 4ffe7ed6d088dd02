package name.calnorix.mixin;

import name.calnorix.common.DataSeal;
import name.calnorix.common.ICPMDevMode;

import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Таргет {@code method_14577}/{@code class_3324} через Intermediary. Вне dev-режима и только
 * в одиночной игре: HEAD отменяет сохранение игрока, когда {@link DataSeal#shouldSkipSave} истинно;
 * иначе в TAIL после сохранения делается бэкап {@code level.dat}.
 */
@Mixin(class_3324.class)
public abstract class ICPMDataSealMixin {

    /**
     * Runs before the save; cancelling skips the player save entirely.
     */
    @Inject(method = "method_14577", at = @At("HEAD"), cancellable = true)
    private void icpm$saveHead(class_3222 player, CallbackInfo ci) {
        if (ICPMDevMode.isEnabled()) return;
        MinecraftServer server = player.method_37908().method_8503();
        // A null server or a non-singleplayer server leaves saving untouched.
        if (server != null && server.method_3724() && DataSeal.shouldSkipSave(server)) {
            ci.cancel();
        }
    }

    @Inject(method = "method_14577", at = @At("TAIL"))
    private void icpm$saveTail(class_3222 player, CallbackInfo ci) {
        if (ICPMDevMode.isEnabled()) return;
        MinecraftServer server = player.method_37908().method_8503();
        // The condition is the negation of the one at HEAD, so the backup runs only after a save
        // that was not cancelled.
        if (server != null && server.method_3724() && !DataSeal.shouldSkipSave(server)) {
            DataSeal.backupLevelDat(server, player);
        }
    }
}
