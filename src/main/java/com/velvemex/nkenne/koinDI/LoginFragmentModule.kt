/*
 * Declares LoginFragmentViewModel in Koin: loginFragmentModule creates a Koin module and passes it
 * to LoginFragmentModule, whose invoke registers the view model.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.login.LoginFragmentViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Login Fragment module
 */
@Suppress("ClassName")
internal object LoginFragmentModule : Function1<Module, Unit> {
    override operator fun invoke(module: Module): Unit = module.run {
        // LoginFragmentViewModelFactory builds each instance Koin creates.
        viewModel<LoginFragmentViewModel>(definition = LoginFragmentViewModelFactory)
    }
}

val loginFragmentModule = module { LoginFragmentModule(this) }
