package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.chatAudio.ChatAudioPreviewFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChatAudioPreviewViewModelFactory : Function2<Scope, DefinitionParameters, ChatAudioPreviewFragmentViewModel> {
  /**
   * Index 0 must be the media duration, passed as a Long rather than an Int, because it is read as
   * Long::class.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters): ChatAudioPreviewFragmentViewModel =
      ChatAudioPreviewFragmentViewModel(
    application = scope.androidApplication(),
    mediaDuration = it.elementAt<Long>(0, Long::class)
  )

}
