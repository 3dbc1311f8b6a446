// Stand-in for Koin 1.x (not served): org.koin.standalone with the members pronto.sdk calls.
// Definitions are kept by name and type; a single is built once, a factory on every get.
package org.koin.standalone

import org.koin.dsl.module.Module

interface KoinComponent

class Definition(val name: String, val type: Class<*>, val single: Boolean, val create: () -> Any) {
    private var instance: Any? = null
    fun get(): Any = if (single) instance ?: create().also { instance = it } else create()
}

object StandAloneContext {
    val definitions = mutableListOf<Definition>()

    fun loadKoinModules(modules: List<Module>) = synchronized(this) {
        modules.forEach { definitions += it().definitions }
    }

    /** The exact type first, then any definition of a subtype, under the same name. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(name: String, type: Class<T>): T = synchronized(this) {
        // Koin 1.x resolves only a definition's declared or bound types, so the subtype fallback
        // below exists only in this stub.
        val definition = definitions.lastOrNull { it.name == name && it.type == type }
                ?: definitions.lastOrNull { it.name == name && type.isAssignableFrom(it.type) }
                ?: throw IllegalStateException("No definition for '$name' ${type.name}")
        definition.get() as T
    }
}

inline fun <reified T : Any> KoinComponent.inject(name: String = ""): Lazy<T> =
        lazy { StandAloneContext.get(name, T::class.java) }
