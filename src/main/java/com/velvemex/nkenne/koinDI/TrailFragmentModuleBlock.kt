/*
 * Builds a Koin module with a factory for TrialFragmentViewModel that delegates construction to
 * TrailFragmentViewModelFactory and is flagged as a view model definition.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.trialFragment.TrialFragmentViewModel
import org.koin.android.viewmodel.dsl.setIsViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

// Registers TrialFragmentViewModel as a view model factory definition.
internal object TrailFragmentModuleBlock : Function1<Module, Unit> {
  override operator fun invoke(module: Module) {
    // Here `it` is the DefinitionParameters given at lookup, forwarded to the factory unchanged.
    val definition = module.factory<TrialFragmentViewModel>{ TrailFragmentViewModelFactory.invoke(this,it)}
    definition.setIsViewModel()
  }
}

val trailFragmentModule = module { TrailFragmentModuleBlock(this) }
