/*
 * Hands Koin a factory definition for the blocked-users view model, wrapped in a module that must
 * be loaded to take effect.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.blockedUsers.BlockedUserFragmentViewModel
import org.koin.android.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import org.koin.dsl.module

// Registers BlockedUserFragmentViewModel as a view-model factory in the module's root scope.
internal object BlockedUserFragmentDefinitionBlock : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    val defB = BlockedUserFragmentViewModelFactory
    val def = module.makeOptions(false)
    // With no qualifier, lookup is by type alone. Kind.Factory builds a new instance per request,
    // and the empty list adds no secondary types, so a supertype lookup will not find it.
    val definition = BeanDefinition<BlockedUserFragmentViewModel>( module.rootScope,
      BlockedUserFragmentViewModel::class,
      null,
      defB,
      Kind.Factory,
      emptyList(),
      def )
    module.definitions.addDefinition(definition)
    definition.setIsViewModel()
  }
}

val blockedUserFragmentModule = module { BlockedUserFragmentDefinitionBlock(this) }
