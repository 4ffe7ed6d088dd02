// Stand-ins for the Minecraft classes ICPM uses, with plain-named helpers for the example and tests.
package net.minecraft

import java.nio.file.Files
import net.minecraft.server.MinecraftServer
import org.joml.Quaternionf

data class class_2960(val namespace: String, val path: String) {
    /**
     * There is no check here; Minecraft's version throws on a namespace or path with invalid
     * characters.
     */
    companion object { @JvmStatic fun method_60655(namespace: String, path: String) = class_2960(namespace, path) }
}

class class_9331<T>(private val name: String) { override fun toString() = name }

object class_9334 { @JvmField val field_50075 = class_9331<class_4174>("food") }

data class class_9323(private val map: MutableMap<class_9331<*>, Any> = LinkedHashMap()) {
    fun <T> get(type: class_9331<T>) = map[type] as T?
    fun method_57839(other: class_9323) = apply { map += other.map }
    fun <T : Any> method_57840(type: class_9331<T>, value: T) = apply { map[type] = value }
    fun method_57838() = copy(map = LinkedHashMap(map))
    companion object { @JvmStatic fun method_57827() = class_9323() }
}

class class_1792(private val components: class_9323) { fun method_57347() = components }

object class_1802 { @JvmField val field_8162 = class_1792(class_9323()) }

class class_2348 {
    val entries = LinkedHashMap<class_2960, class_1792>()
    fun method_10223(id: class_2960) = entries[id] ?: class_1802.field_8162
}

object class_7923 { @JvmField val field_41178 = class_2348() }

@JvmRecord
data class class_4174(val comp_2491: Int, val comp_2492: Float, val comp_2493: Boolean, val effects: List<Map.Entry<class_1293, Float>>) {
    class class_4175 {
        private var food = class_4174(0, 0f, false, listOf())
        private var modifier = 0f
        fun method_19238(n: Int) = apply { food = food.copy(comp_2491 = n) }
        fun method_19237(m: Float) = apply { modifier = m }
        fun method_19240() = apply { food = food.copy(comp_2493 = true) }
        fun method_19239(e: class_1293, chance: Float) = apply { food = food.copy(effects = food.effects + java.util.Map.entry(e, chance)) }
        fun method_19242() = food.copy(comp_2492 = food.comp_2491 * modifier * 2)
    }
}

class class_1291

class class_6880<T>

object class_1294 { @JvmField val field_5924 = class_6880<class_1291>() }

data class class_1293(val effect: class_6880<class_1291>, val duration: Int, val amplifier: Int)

class class_2248

data class class_6862<T>(val id: class_2960)

class class_1856(val tag: class_6862<class_1792>) {
    companion object { fun method_8106(tag: class_6862<class_1792>) = class_1856(tag) }
}

interface class_1832 {
    fun method_8025(): Int
    fun method_8027(): Float
    fun method_8028(): Float
    fun method_8026(): Int
    fun method_58419(): class_6862<class_2248>
    fun method_8023(): class_1856
}

data class class_1921(val texture: class_2960) {
    companion object { fun method_23026(texture: class_2960) = class_1921(texture) }
}

fun interface class_4588 { fun accept() }

fun interface class_4597 { fun getBuffer(layer: class_1921): class_4588 }

object class_4608 { const val field_21444 = 655360 }

class class_4587 {
    var depth = 1
    fun method_22903() { depth++ }
    fun method_22909() { depth-- }
    /**
     * Rotation, scaling and translation are empty here; Minecraft's matrix stack applies them to
     * its top entry.
     */
    fun method_22907(rotation: Quaternionf) {}
    fun method_22905(x: Float, y: Float, z: Float) {}
    fun method_46416(x: Float, y: Float, z: Float) {}
}

enum class class_5602 { field_27679 }

class class_630

open class class_3879 {
    fun method_23500(texture: class_2960) = class_1921(texture)
    /**
     * Only calls accept once and draws nothing; Minecraft's model writes its parts' vertices to
     * the consumer.
     */
    fun method_2828(matrices: class_4587, vertices: class_4588, light: Int, overlay: Int, argb: Int) = vertices.accept()
}

class class_553(root: class_630) : class_3879() {
    fun method_17069(entity: class_1420, vararg angles: Float) = Unit
}

class class_572<T> : class_3879()

class class_5617 {
    class class_5618 { fun method_32167(layer: class_5602) = class_630() }
}

abstract class class_897<T : class_1297>(context: class_5617.class_5618) {
    var field_4673 = 0f
    abstract fun method_3931(entity: T): class_2960
    open fun method_3936(entity: T, yaw: Float, tickDelta: Float, matrices: class_4587, buffers: class_4597, light: Int) {}
}

interface class_3883<T, M> { fun method_4038(): M }

abstract class class_3887<T, M>(private val context: class_3883<T, M>) {
    fun method_17165() = context.method_4038()
    abstract fun method_4199(matrices: class_4587, buffers: class_4597, light: Int, entity: T, a: Float, b: Float, c: Float,
        d: Float, e: Float, f: Float)
}

class class_1937(private val server: MinecraftServer?) { fun method_8503() = server }

open class class_1297(private val world: class_1937) {
    private val uuid = java.util.UUID.randomUUID()
    var field_6012 = 0
    fun method_5667() = uuid
    fun method_37908() = world
}

open class class_1308(world: class_1937) : class_1297(world)

class class_1420(world: class_1937) : class_1308(world)

class class_3222(world: class_1937) : class_1297(world)

enum class class_5218 { field_24188 }

class class_3324(private val server: MinecraftServer) {
    fun method_14577(player: class_3222) {
        val dir = Files.createDirectories(server.method_27050(class_5218.field_24188).resolve("playerdata"))
        // Writes the current nanoTime as text, so each save changes the file; Minecraft writes the
        // player's data as compressed NBT.
        Files.writeString(dir.resolve("${player.method_5667()}.dat"), "${System.nanoTime()}")
    }
}

data class class_2561(private val text: String) {
    companion object { @JvmStatic fun method_43470(text: String) = class_2561(text) }
}

class class_327

open class class_339(val message: class_2561, var place: List<Int>) { override fun toString() = "$message at $place" }

class class_7842(x: Int, y: Int, width: Int, height: Int, message: class_2561, font: class_327) :
    class_339(message, listOf(x, y, width, height))

class class_4185(message: class_2561, private val onPress: class_4241) : class_339(message, listOf(0, 0, 150, 20)) {
    fun method_25306() = onPress.onPress(this)
    fun interface class_4241 { fun onPress(button: class_4185) }

    class class_7840(message: class_2561, onPress: class_4241) {
        private val button = class_4185(message, onPress)
        fun method_46434(x: Int, y: Int, width: Int, height: Int) = apply { button.place = listOf(x, y, width, height) }
        fun method_46431() = button
    }
    companion object { @JvmStatic fun method_46430(message: class_2561, onPress: class_4241) = class_7840(message, onPress) }
}

abstract class class_437(val title: class_2561) {
    val field_22793 = class_327()
    /**
     * Fixed at 854 by 480 here; Minecraft sets a screen's size from the window when the screen is
     * opened.
     */
    val field_22789 = 854
    val field_22790 = 480
    val children = ArrayList<Any>()
    protected open fun method_25426() {}
    protected fun method_37063(child: Any) = children.add(child)
    fun method_25419() = class_310.method_1551().method_1507(null)
    fun init() = method_25426()
}

object class_310 {
    var screen: class_437? = null
    private val tasks = ArrayDeque<Runnable>()
    @JvmStatic fun method_1551() = this
    fun execute(task: Runnable) = tasks.add(task)
    fun runTasks() { while (tasks.isNotEmpty()) tasks.removeFirst().run() }
    fun method_1507(screen: class_437?) {
        this.screen = screen
        screen?.init()
    }
}
