/*
 * Registers the image preview view model with Koin; each call to getImagePreviewFragmentModule
 * creates a new module that runs ImagePreviewModule.
 */
package com.velvemex.nkenne.koinDI

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal object ImagePreviewModule : Function1<Module, Unit> {
    override fun invoke(module: Module): Unit = module.run {
        viewModel(qualifier = null, definition = ImagePreviewViewModelFactory)
    }
}

fun getImagePreviewFragmentModule() = module { ImagePreviewModule(this) }
