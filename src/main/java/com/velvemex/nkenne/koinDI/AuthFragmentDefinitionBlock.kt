/*
 * Hand-built Koin definition for the auth view model, exposed through the module value at the end.
 * Once that module is loaded, every request builds a fresh instance through
 * AuthFragmentViewModelFactory.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.auth.AuthFragmentViewModel
import org.koin.android.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import org.koin.dsl.module

// Registers AuthFragmentViewModel as a view-model factory in the module's root scope.
internal object AuthFragmentDefinitionBlock : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    val defB = AuthFragmentViewModelFactory
    // With override off, a second definition for this type and qualifier is refused rather than
    // replacing this one.
    val def = module.makeOptions(false)
    val definition = BeanDefinition<AuthFragmentViewModel>( module.rootScope,
      AuthFragmentViewModel::class,
      null,
      defB,
      Kind.Factory,
      emptyList(),
      def )
    module.definitions.addDefinition(definition)
    definition.setIsViewModel()
  }
}

val authFragmentModule = module { AuthFragmentDefinitionBlock(this) }
