/*
 * Supplies the Koin registration for SetGoalsViewModel.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.personalGoals.SetGoalsViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * This is a receiver lambda, not a Module, so it only takes effect when applied inside a module.
 */
val setGoalsFragmentModule:Module.() -> Unit = {
    viewModel<SetGoalsViewModel>(definition = SetGoalsFragmentViewModelFactory)
}
