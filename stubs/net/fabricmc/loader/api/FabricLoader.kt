// Stand-in for Fabric Loader: the development flag, which the loader takes from -Dfabric.development.
package net.fabricmc.loader.api

object FabricLoader {
    @JvmStatic fun getInstance() = this
    fun isDevelopmentEnvironment() = java.lang.Boolean.getBoolean("fabric.development")
}
