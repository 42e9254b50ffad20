/*
 * Gives Koin a hand-built factory definition for the chat-detail view model, whose factory takes
 * five positional caller parameters, and exposes it as a module to load.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.chatDetail.ChatDetailFragmentViewModel
import org.koin.android.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import org.koin.dsl.module

// Registers ChatDetailFragmentViewModel as a view-model factory in the module's root scope.
internal object ChatDetailFragmentDefinitionBlock : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    val defB = ChatDetailFragmentViewModelFactory
    val def = module.makeOptions(false)
    // The definition sits in the module's root scope with no qualifier, so any lookup by this type
    // alone resolves it and produces a new instance each time.
    val definition = BeanDefinition<ChatDetailFragmentViewModel>( module.rootScope,
      ChatDetailFragmentViewModel::class,
      null,
      defB,
      Kind.Factory,
      emptyList(),
      def )
    module.definitions.addDefinition(definition)
    definition.setIsViewModel()
  }
}

val chatDetailFragmentModule = module { ChatDetailFragmentDefinitionBlock(this) }
