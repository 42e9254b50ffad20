/*
 * Returns a new Koin module on each call, and that module registers the practice view model.
 */
package com.velvemex.nkenne.koinDI

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal fun getPracticeFragmentModule() = module {
    viewModel(qualifier = null, definition = PracticeViewModelDefinition,)
}
