// Stand-in for Fabric Loader's net.fabricmc.api: only what ICPM uses.
package net.fabricmc.api

enum class EnvType { CLIENT, SERVER }

annotation class Environment(val value: EnvType)

interface ModInitializer { fun onInitialize() }
