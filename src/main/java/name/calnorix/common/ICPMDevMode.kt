package name.calnorix.common

import net.fabricmc.loader.api.FabricLoader

/** Fabric's development environment, where the data seal stays off. */
object ICPMDevMode {
    @JvmStatic
    fun isEnabled() = FabricLoader.getInstance().isDevelopmentEnvironment()
}
