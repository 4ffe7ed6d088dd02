/*
 * Client screen opened once the world's level.dat is found broken. It shows a message and two
 * buttons, and restoring copies the sealed level.dat and the player's file back into the world
 * before closing.
 */
package name.calnorix.client.gui

import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption.REPLACE_EXISTING
import java.util.UUID
import name.calnorix.ICPM
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_4185
import net.minecraft.class_437
import net.minecraft.class_7842

/** "Restore backup" puts the sealed copies back; "Cancel" touches no file. */
@Environment(EnvType.CLIENT)
class DataBreachScreen(
    private val worldDir: Path,
    private val levelBackup: Path,
    private val playerBackup: Path,
    private val playerId: UUID
) : class_437(class_2561.method_43470("Data Breach")) {

    override fun method_25426() {
        // Centres a 200-wide column. With a height of 480, y is 240, so the message sits at 210
        // and the buttons at 240 and 264.
        val x = field_22789 / 2 - 100
        val y = field_22790 / 2
        method_37063(class_7842(x, y - 30, 200, 20, class_2561.method_43470("The world's data is broken."), field_22793))
        method_37063(class_4185.method_46430(class_2561.method_43470("Restore backup")) { restore() }
            .method_46434(x, y, 200, 20).method_46431())
        method_37063(class_4185.method_46430(class_2561.method_43470("Cancel")) { method_25419() }
            .method_46434(x, y + 24, 200, 20).method_46431())
    }

    private fun restore() {
        try {
            // level.dat is copied first, so if that copy fails the player file is left as it is.
            Files.copy(levelBackup, worldDir.resolve("level.dat"), REPLACE_EXISTING)
            Files.copy(playerBackup, worldDir.resolve("playerdata/$playerId.dat"), REPLACE_EXISTING)
        } catch (e: IOException) {
            ICPM.LOGGER.error("[ICPM] backup restore failed: {}", e.toString())
        }
        // Closes whether or not the copies succeeded; a failure is only logged.
        method_25419()
    }
}
