package name.calnorix.common

import java.util.Map.entry
import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_4174

/** The mod's food values and effects (with their chances) for vanilla foods, by item path. */
object ICPMFoodProperties {
    @JvmField
    val VANILLA_FOODS = mapOf(
        "bread" to food(7, 0.6f).method_19242(),
        "cooked_beef" to food(10, 0.8f).method_19242(),
        "golden_apple" to food(6, 1f).method_19240().method_19242()
    )

    @JvmField
    val VANILLA_FOOD_EFFECTS = mapOf("golden_apple" to listOf(entry(class_1293(class_1294.field_5924, 100, 1), 1f)))

    private fun food(nutrition: Int, modifier: Float) = class_4174.class_4175().method_19238(nutrition).method_19237(modifier)
}
