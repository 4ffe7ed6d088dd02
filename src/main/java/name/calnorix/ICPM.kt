/*
 * Fabric calls onInitialize once at load, and it only runs the vanilla food patch; LOGGER is
 * shared by ICPM's error logging.
 */
package name.calnorix

import name.calnorix.common.ICPMVanillaFoodPatcher
import net.fabricmc.api.ModInitializer
import org.slf4j.LoggerFactory

/** The main entrypoint, named in fabric.mod.json. */
class ICPM : ModInitializer {
    override fun onInitialize() = ICPMVanillaFoodPatcher.patch()

    companion object {
        @JvmField
        val LOGGER = LoggerFactory.getLogger("icpm")!!
    }
}
