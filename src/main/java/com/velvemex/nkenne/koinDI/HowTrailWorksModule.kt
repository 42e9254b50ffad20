/*
 * Adds one unqualified Koin view model definition, built by HowTrailWorksViewModelFactory, to
 * whichever module it is invoked with.
 */
package com.velvemex.nkenne.koinDI

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object HowTrailWorksModule : (Module) -> Unit {
    override fun invoke(module: Module): Unit =
        module.run {
            viewModel(qualifier = null, definition = HowTrailWorksViewModelFactory)
        }
}
