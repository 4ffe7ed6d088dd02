package name.calnorix.client;

import java.nio.file.Path;
import java.util.UUID;

import name.calnorix.client.gui.DataBreachScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

/**
 * Экран Data Breach (битый мир). {@link DataBreachScreen} — клиентский экран, поэтому класс
 * помечен {@code @Environment(CLIENT)}.
 */
@Environment(EnvType.CLIENT)
public final class DataSealClient {

    private DataSealClient() {}

    /**
     * Switches the screen through the client's executor rather than directly on the calling
     * thread.
     */
    public static void openBreach(Path worldDir, Path levelBackup, Path playerBackup, UUID playerId) {
        class_310 mc = class_310.method_1551();
        mc.execute(() -> mc.method_1507(
                new DataBreachScreen(worldDir, levelBackup, playerBackup, playerId)));
    }
}
