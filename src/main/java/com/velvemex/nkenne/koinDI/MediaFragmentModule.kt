/*
 * Registers MediaFragmentViewModel with Koin: mediaFragmentModule creates a module and passes it
 * to MediaFragmentModule, which declares the view model with MediaFragmentViewModelFactory as its
 * definition.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.main.media.MediaFragmentViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

@Suppress("ClassName")
internal object MediaFragmentModule : Function1<Module, Unit> {
    override operator fun invoke(module: Module): Unit = module.run {
        viewModel<MediaFragmentViewModel>(definition = MediaFragmentViewModelFactory)
    }
}

val mediaFragmentModule = module { MediaFragmentModule(this) }
