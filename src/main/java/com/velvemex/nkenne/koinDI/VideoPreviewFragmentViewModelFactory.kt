/*
 * Constructs VideoPreviewFragmentViewModel from the scope's Android application and a video path
 * taken from the lookup parameters.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.videoPreview.VideoPreviewFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VideoPreviewFragmentViewModelFactory : Function2<Scope, DefinitionParameters, VideoPreviewFragmentViewModel> {
  /**
   * The caller must pass the path as the first parameter; component1 casts it to String, so a
   * missing or non-String value fails at creation.
   */
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): VideoPreviewFragmentViewModel =
      VideoPreviewFragmentViewModel(
        application = scope.androidApplication(),
        videoPath = parameters.component1<String>()
  )
}
