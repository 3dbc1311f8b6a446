// Stand-in for Koin 1.x (not served): org.koin.android.ext.android, startKoin and inject for
// Android components. startKoin drops any earlier definitions, then declares the context.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import android.content.Context
import org.koin.dsl.module.Module
import org.koin.standalone.Definition
import org.koin.standalone.StandAloneContext

/**
 * Unlike Koin 1.x, no optional properties or logger can be passed here.
 */
fun ComponentCallbacks.startKoin(context: Context, modules: List<Module>) = synchronized(StandAloneContext) {
    StandAloneContext.definitions.clear()
    StandAloneContext.definitions += Definition("", context.javaClass, true) { context }
    StandAloneContext.loadKoinModules(modules)
}

inline fun <reified T : Any> ComponentCallbacks.inject(name: String = ""): Lazy<T> =
        lazy { StandAloneContext.get(name, T::class.java) }
