/*
 * Tests drive the example Game against the stubs. The registry, the client screen and the
 * fabric.development property are global, so each test that opens the breach screen closes it
 * again before it ends.
 */
package name.calnorix

import example.Game
import example.STACK_SIZE
import example.startGame
import name.calnorix.client.renderer.IcpmBatRenderer
import name.calnorix.common.ICPMFoodProperties
import name.calnorix.item.ICPMTier
import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class ICPMTest {
    private fun Game.read(vararg paths: String) = paths.map { file(it).readBytes().toList() }
    /**
     * True when both live files match their icpm_seal copies byte for byte.
     */
    private fun Game.backedUp() = read("level.dat", "playerdata/ID.dat") == read("icpm_seal/level.dat", "icpm_seal/ID.dat")

    /**
     * Children are in the order they were added: 0 is the message, 1 is Restore backup and 2 is
     * Cancel.
     */
    private fun press(button: Int) = (class_310.screen!!.children[button] as class_4185).method_25306()

    private fun Game.breach() = apply {
        // The first save backs up the still valid level.dat and the second finds it broken and
        // seals; the screen must stay closed until the queued tasks run.
        savePlayer()
        file("level.dat").writeText("broken")
        savePlayer()
        assertNull(class_310.screen)
        class_310.runTasks()
    }

    @Test
    fun `start patches the listed foods the registry has`() {
        startGame()
        // cooked_beef is not registered, so the lookup gives the default item, whose components
        // hold no food.
        val items = listOf("golden_apple", "bread", "cooked_beef").map { class_7923.field_41178.method_10223(class_2960("minecraft", it)).method_57347() }
        val foods = ICPMFoodProperties.VANILLA_FOODS
        // The patched golden apple also carries the effects listed for it.
        val golden = foods["golden_apple"]!!.copy(effects = ICPMFoodProperties.VANILLA_FOOD_EFFECTS["golden_apple"]!!)
        assertEquals(listOf(golden, foods["bread"], null), items.map { it.get(class_9334.field_50075) })
        assertEquals(64, items[0].get(STACK_SIZE))
    }

    @Test
    fun `a save backs up, a broken level dat seals saves and opens the breach screen, restore puts files back`() {
        val game = Game().apply { savePlayer() }
        assertTrue(game.backedUp())
        game.breach().file("playerdata/ID.dat").writeText("broken")
        game.savePlayer()
        // A sealed server skips the save, so the broken player file stays.
        assertEquals("broken", game.file("playerdata/ID.dat").readText())
        assertEquals(listOf(210, 240, 264), class_310.screen!!.children.map { (it as class_339).place[1] })
        press(1)
        assertTrue(game.backedUp())
        assertNull(class_310.screen)
    }

    @Test
    fun `cancel, dev mode and multiplayer leave the files as they are`() {
        // A multiplayer game never makes a backup, so its breach seals nothing and opens no
        // screen.
        val multiplayer = Game(singleplayer = false).breach()
        val sealed = Game().breach()
        sealed.file("playerdata/ID.dat").writeText("broken")
        press(2)
        assertFalse(sealed.backedUp())
        assertNull(class_310.screen)
        System.setProperty("fabric.development", "true")
        // In development mode the seal is ignored, and the stub save overwrites the broken file.
        sealed.savePlayer()
        assertNotEquals("broken", sealed.file("playerdata/ID.dat").readText())
        assertFalse(Game().breach().file("icpm_seal").exists() || multiplayer.file("icpm_seal").exists())
        System.clearProperty("fabric.development")
    }

    @Test
    fun `bats are drawn once each with the texture, leaving the stack as found`() {
        val texture = class_2960("icpm", "bat")
        val stack = class_4587()
        val drawn = ArrayList<class_2960>()
        val renderer = IcpmBatRenderer<class_1420>(class_5617.class_5618(), texture)
        repeat(2) { renderer.method_3936(class_1420(class_1937(null)), 0f, 1f, stack, { class_4588 { drawn += it.texture } }, 0) }
        // A depth back at 1 means every push was matched by a pop.
        assertEquals(listOf(texture, texture) to 1, drawn to stack.depth)
    }

    @Test
    fun `the tier builds a fresh repair ingredient of its tag on each call`() {
        val tag = class_6862<class_1792>(class_2960("icpm", "iron"))
        val tier = ICPMTier(250, 6f, 2f, 14, class_6862(tag.id), tag)
        assertNotSame(tier.method_8023(), tier.method_8023())
        assertEquals(tag, tier.method_8023().tag)
    }
}
