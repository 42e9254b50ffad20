/*
 * Gives Koin a factory definition for the audio-preview view model, whose factory expects the
 * media duration as its first parameter, and wraps it in a loadable module.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.chatAudio.ChatAudioPreviewFragmentViewModel
import org.koin.android.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import org.koin.dsl.module

// Registers ChatAudioPreviewFragmentViewModel as a view-model factory in the module's root scope.
internal object ChatAudioPreviewDefinitionBlock : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    val defB = ChatAudioPreviewViewModelFactory
    val def = module.makeOptions(false)
    val definition = BeanDefinition<ChatAudioPreviewFragmentViewModel>( module.rootScope,
      ChatAudioPreviewFragmentViewModel::class,
      null,
      defB,
      Kind.Factory,
      emptyList(),
      def )
    module.definitions.addDefinition(definition)
    definition.setIsViewModel()
  }
}

/**
 * The module DSL passes the new Module as this, so the block adds its definition while the module
 * is being built.
 */
val chatAudioPreviewFragmentModule = module { ChatAudioPreviewDefinitionBlock(this) }
