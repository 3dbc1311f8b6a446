// Stand-in for Koin 1.x (not served): androidApplication(), the Application given to startKoin.
package org.koin.android.ext.koin

import android.app.Application
import org.koin.dsl.module.ModuleDefinition

fun ModuleDefinition.androidApplication(): Application = get()
