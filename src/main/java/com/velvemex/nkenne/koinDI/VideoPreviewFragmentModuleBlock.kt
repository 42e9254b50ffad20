/*
 * Builds a Koin module with a factory for VideoPreviewFragmentViewModel that delegates to
 * VideoPreviewFragmentViewModelFactory.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.videoPreview.VideoPreviewFragmentViewModel
import org.koin.android.viewmodel.dsl.setIsViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

// Registers VideoPreviewFragmentViewModel as a view model factory definition.
internal object VideoPreviewFragmentModuleBlock : Function1<Module, Unit> {
  override operator fun invoke(module: Module) {
    // parametersId holds the values the caller passed when requesting the view model; the factory
    // reads the video path from them.
    val definition = module.factory<VideoPreviewFragmentViewModel>{ parametersId ->
      VideoPreviewFragmentViewModelFactory.invoke(this,parametersId)
    }
    // Flags the definition as a view model so Koin's Android view model retrieval accepts it.
    definition.setIsViewModel()
  }
}

val videoPreviewFragmentModule = module { VideoPreviewFragmentModuleBlock(this) }
