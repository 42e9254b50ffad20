/*
 * Puts MainActivityViewModel into Koin: mainActivityViewModel builds a module and hands it to
 * MainActivityViewModelModule, which declares the view model through MainActivityViewModelFactory.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.activities.main.MainActivityViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

@Suppress("ClassName")
internal object MainActivityViewModelModule : Function1<Module, Unit> {
    override operator fun invoke(module: Module): Unit = module.run {
        viewModel<MainActivityViewModel>(definition = MainActivityViewModelFactory)
    }
}

/**
 * This holds a Koin Module, not a view model instance.
 */
val mainActivityViewModel = module { MainActivityViewModelModule(this) }
