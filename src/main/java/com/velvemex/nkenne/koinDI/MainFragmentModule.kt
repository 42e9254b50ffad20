/*
 * Registers MainFragmentViewModel with Koin: mainFragmentModule creates a module and passes it to
 * MainFragmentModule, whose invoke declares the view model with MainFragmentViewModelFactory.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.main.MainFragmentViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

@Suppress("ClassName")
internal object MainFragmentModule : Function1<Module, Unit> {
    override operator fun invoke(module: Module): Unit = module.run {
        viewModel<MainFragmentViewModel>(definition = MainFragmentViewModelFactory)
    }
}

val mainFragmentModule = module { MainFragmentModule(this) }
