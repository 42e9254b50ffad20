/*
 * Koin module that builds QuickMatchFragmentViewModel from the application, two dependencies
 * resolved from the graph, and arguments supplied by the caller.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.data.Skill
import com.velvemex.nkenne.fragments.quickMatch.QuickMatchFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val quickMatchFragmentModule = module {
    // Callers must pass id and then skill through parametersOf, with matching order and types.
    viewModel { (id: Long, skill: Skill) -> QuickMatchFragmentViewModel(
            androidApplication(),
            id,
            skill,
            get(),
            get()
    )}
}
