// Stand-in for Koin 1.x (not served): viewModel(), a ViewModel of the owner's store made by the
// Koin definition of its type.
package org.koin.androidx.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.standalone.StandAloneContext

inline fun <reified T : ViewModel> LifecycleOwner.viewModel(): Lazy<T> = lazy {
    ViewModelProvider(this as ViewModelStoreOwner, object : ViewModelProvider.Factory {
        override fun <V : ViewModel> create(modelClass: Class<V>): V = StandAloneContext.get("", modelClass)
    }).get(T::class.java)
}
