// Stand-in for Fabric Loader, which takes the development flag from -Dfabric.development.
package net.fabricmc.loader.api

object FabricLoader {
    @JvmStatic fun getInstance() = this
    fun isDevelopmentEnvironment() = java.lang.Boolean.getBoolean("fabric.development")
}
