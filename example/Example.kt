// Example host: the game's part for ICPM, on the stand-ins in stubs/.
package example

import java.nio.file.Files
import java.util.zip.GZIPOutputStream
import name.calnorix.mixin.ICPMDataSealMixin
import net.fabricmc.api.ModInitializer
import net.minecraft.*
import net.minecraft.server.MinecraftServer
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

/**
 * A component type keyed by the name max_stack_size; the tests read it back to check that patching
 * keeps the stack size of 64.
 */
val STACK_SIZE = class_9331<Int>("max_stack_size")

/** Registers two foods, then loads the mod as Fabric does. */
fun startGame() {
    // Registers bread and golden_apple, each with a stack size of 64 and a food component of (4,
    // 2f, false, no effects), before the mod loads, so the patcher finds them already in the
    // registry.
    for (path in listOf("bread", "golden_apple")) {
        val components = class_9323.method_57827().method_57840(STACK_SIZE, 64)
            .method_57840(class_9334.field_50075, class_4174(4, 2f, false, listOf()))
        class_7923.field_41178.entries[class_2960("minecraft", path)] = class_1792(components.method_57838())
    }
    val json = Thread.currentThread().contextClassLoader.getResource("fabric.mod.json")!!.readText()
    // Takes the first class name in the main array of fabric.mod.json; a missing file or a failed
    // match throws.
    val main = Regex("\"main\": \\[\"(.+?)\"").find(json)!!.groupValues[1]
    (Class.forName(main).getDeclaredConstructor().newInstance() as ModInitializer).onInitialize()
}

class Game(singleplayer: Boolean = true) {
    val worldDir = Files.createTempDirectory("icpm")!!
    val server = MinecraftServer(worldDir, singleplayer)
    val player = class_3222(class_1937(server))
    private val mixin = object : ICPMDataSealMixin() {}

    /**
     * Writes a one-byte gzip level.dat, so the first save finds it readable and backs it up.
     */
    init { GZIPOutputStream(file("level.dat").outputStream()).use { it.write(1) } }

    /** ID stands for the player's UUID. */
    fun file(path: String) = worldDir.resolve(path.replace("ID", "${player.method_5667()}")).toFile()

    /** The player save, with the mixin's handlers as Mixin applies them. */
    fun savePlayer() {
        val head = CallbackInfo("method_14577", true)
        handler("icpm\$saveHead").invoke(mixin, player, head)
        // A cancelled head handler skips both the vanilla save and the tail handler, as Mixin
        // does.
        if (head.isCancelled) return
        class_3324(server).method_14577(player)
        handler("icpm\$saveTail").invoke(mixin, player, CallbackInfo("method_14577", false))
    }

    private fun handler(name: String) = ICPMDataSealMixin::class.java
        .getDeclaredMethod(name, class_3222::class.java, CallbackInfo::class.java).apply { isAccessible = true }
}

fun main() {
    startGame()
    println(class_7923.field_41178.entries.mapValues { it.value.method_57347() })
    val game = Game()
    game.savePlayer()
    println("backups: ${game.file("icpm_seal").list()!!.toList()}")
    // From here on level.dat no longer decompresses, so the next save seals the server.
    game.file("level.dat").writeText("broken")
    repeat(2) {
        game.savePlayer()
        // The breach screen only appears once the queued client tasks have run here.
        class_310.runTasks()
        println("player file: ${game.file("playerdata/ID.dat").readText()}; screen ${class_310.screen?.title} ${class_310.screen?.children}")
    }
    (class_310.screen!!.children[1] as class_4185).method_25306()
    println("restored: level.dat has ${game.file("level.dat").length()} bytes, screen ${class_310.screen}")
}
