/*
 * Declares AppVersionViewModel as a Koin factory, so each request builds a new view model while
 * all of them share the singleton ProntoAppVersionRepository from the component module.
 */
package pronto.sdk.di

import org.koin.dsl.module.Module
import org.koin.dsl.module.module
import pronto.sdk.data.repos.ProntoAppVersionRepository
import pronto.sdk.version.AppVersionViewModel

val viewModelModule: Module = module("nl.telnetro.pronto") {
    factory<AppVersionViewModel> {
        AppVersionViewModel(
                get<ProntoAppVersionRepository>()
        )
    }
}
