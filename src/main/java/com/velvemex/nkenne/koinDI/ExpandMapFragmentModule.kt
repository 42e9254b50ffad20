/*
 * Registers the expand-map view model with Koin: the module value runs ExpandMapFragmentModule,
 * which adds one unqualified definition that ExpandMapFragmentViewModelFactory builds.
 */
package com.velvemex.nkenne.koinDI

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal object ExpandMapFragmentModule : Function1<Module, Unit> {
    override fun invoke(module: Module): Unit =
        module.run {
            viewModel(qualifier = null, definition = ExpandMapFragmentViewModelFactory)
        }
}

val expandMapFragmentModule = module { ExpandMapFragmentModule(this) }
