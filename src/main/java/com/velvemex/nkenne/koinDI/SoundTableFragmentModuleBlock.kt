/*
 * Builds a Koin module that registers a factory for SoundTableFragmentViewModel and hands each
 * creation to SoundTableFragmentViewModelFactory, passing the current scope and the lookup
 * parameters.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.soundTable.SoundTableFragmentViewModel
import org.koin.android.viewmodel.dsl.setIsViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

// Registers SoundTableFragmentViewModel as a view model factory definition.
internal object SoundTableFragmentModuleBlock : Function1<Module, Unit> {
  override operator fun invoke(module: Module) {
    val definition = module.factory<SoundTableFragmentViewModel>{
            parametersId -> SoundTableFragmentViewModelFactory.invoke(this,parametersId)
    }
    // Marks the definition as a view model so Koin's Android view model lookup accepts it; without
    // this it stays a plain factory.
    definition.setIsViewModel()
  }
}

val soundTableFragmentModule = module { SoundTableFragmentModuleBlock(this) }
