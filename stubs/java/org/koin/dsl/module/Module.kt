// Stand-in for Koin 1.x (not served): the org.koin.dsl.module DSL that pronto.sdk's modules use.
package org.koin.dsl.module

import org.koin.standalone.Definition
import org.koin.standalone.StandAloneContext

typealias Module = () -> ModuleDefinition

class ModuleDefinition {
    val definitions = mutableListOf<Definition>()

    /**
     * Definitions take no parameters here, while Koin 1.x hands each definition a ParameterList.
     */
    inline fun <reified T : Any> single(name: String = "", noinline definition: () -> T) {
        definitions += Definition(name, T::class.java, true, definition)
    }

    inline fun <reified T : Any> factory(name: String = "", noinline definition: () -> T) {
        definitions += Definition(name, T::class.java, false, definition)
    }

    inline fun <reified T : Any> get(name: String = ""): T = StandAloneContext.get(name, T::class.java)
}

/** The path is only a label here; definitions are keyed by name and type. */
fun module(path: String = "", definition: ModuleDefinition.() -> Unit): Module =
        { ModuleDefinition().apply(definition) }
