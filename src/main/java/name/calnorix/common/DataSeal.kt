/*
 * The seal is kept per server instance. backupLevelDat adds the server to a weak map once
 * level.dat fails to decompress while an earlier backup exists. shouldSkipSave then answers true
 * for that server for as long as the server is still referenced.
 */
package name.calnorix.common

import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption.REPLACE_EXISTING
import java.util.WeakHashMap
import java.util.zip.GZIPInputStream
import name.calnorix.ICPM
import name.calnorix.client.DataSealClient
import net.minecraft.class_3222
import net.minecraft.class_5218
import net.minecraft.server.MinecraftServer

/** Backs up level.dat and the player's file; once level.dat is broken, seals the server and opens the breach screen. */
object DataSeal {
    private val sealed = WeakHashMap<MinecraftServer, Unit>()

    @JvmStatic
    fun shouldSkipSave(server: MinecraftServer) = server in sealed

    @JvmStatic
    fun backupLevelDat(server: MinecraftServer, player: class_3222) {
        val worldDir = server.method_27050(class_5218.field_24188)
        val levelDat = worldDir.resolve("level.dat")
        val levelBackup = worldDir.resolve("icpm_seal/level.dat")
        val playerId = player.method_5667()
        val playerBackup = levelBackup.resolveSibling("$playerId.dat")
        try {
            // Readable means the whole file decompresses as gzip, with no parsing of the contents.
            // So the text "broken" fails this check and a one-byte gzip file passes.
            if (runCatching { GZIPInputStream(Files.newInputStream(levelDat)).use { it.readAllBytes() } }.isSuccess) {
                Files.createDirectories(levelBackup.parent)
                Files.copy(levelDat, levelBackup, REPLACE_EXISTING)
                // If the player has no file yet, this throws after level.dat has already been
                // copied, and only the log records it.
                Files.copy(worldDir.resolve("playerdata/$playerId.dat"), playerBackup, REPLACE_EXISTING)
            } else if (Files.exists(levelBackup)) {
                sealed[server] = Unit
                DataSealClient.openBreach(worldDir, levelBackup, playerBackup, playerId)
            }
        } catch (e: IOException) {
            ICPM.LOGGER.error("[ICPM] data seal backup failed: {}", e.toString())
        }
    }
}
