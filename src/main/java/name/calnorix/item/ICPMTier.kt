/*
 * Stores a fixed set of tool-tier values and tags and returns each one through the interface
 * getters: uses, speed, damage bonus, enchantment value, the block tag given as incorrectBlocks,
 * and a repair ingredient.
 */
package name.calnorix.item

import java.util.function.Supplier

import net.minecraft.class_1792
import net.minecraft.class_1832
import net.minecraft.class_1856
import net.minecraft.class_2248
import net.minecraft.class_6862

class ICPMTier(
    private val uses: Int,
    private val speed: Float,
    private val attackDamageBonus: Float,
    private val enchantmentValue: Int,
    private val incorrectBlocks: class_6862<class_2248>,
    repairTag: class_6862<class_1792>
) :
    class_1832 {
    /**
     * The ingredient is built from the repair tag on each get() call, not once at construction,
     * because a plain Supplier lambda does not cache its result.
     */
    private val repairIngredient: Supplier<class_1856> =
        Supplier { class_1856.method_8106(repairTag) }

    override fun method_8025(): Int {
        return uses
    }

    override fun method_8027(): Float {
        return speed
    }

    override fun method_8028(): Float {
        return attackDamageBonus
    }

    override fun method_8026(): Int {
        return enchantmentValue
    }

    override fun method_58419(): class_6862<class_2248> {
        return incorrectBlocks
    }

    override fun method_8023(): class_1856 {
        return repairIngredient.get()
    }
}
