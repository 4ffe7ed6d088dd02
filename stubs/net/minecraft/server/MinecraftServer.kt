// Stand-in for Minecraft's server.
package net.minecraft.server

import java.nio.file.Path
import net.minecraft.class_5218

class MinecraftServer(private val worldDir: Path, private val singleplayer: Boolean) {
    fun method_3724() = singleplayer
    /**
     * Ignores its argument and returns the world directory; Minecraft resolves the requested save
     * path.
     */
    fun method_27050(path: class_5218) = worldDir
}
