/*
 * Puts the subscription-purchase view model into Koin through a hand-made definition and publishes
 * it as a module value, so loading that module is what makes the view model available.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.buySubscription.BuySubscriptionFragmentViewModel
import org.koin.android.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import org.koin.dsl.module

// Registers BuySubscriptionFragmentViewModel as a view-model factory in the module's root scope.
internal object BuySubscriptionFragmentDefinitionBlock : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    val defB = BuySubscriptionFragmentViewModelFactory
    val def = module.makeOptions(false)
    val definition = BeanDefinition<BuySubscriptionFragmentViewModel>( module.rootScope,
      BuySubscriptionFragmentViewModel::class,
      null,
      defB,
      Kind.Factory,
      emptyList(),
      def )
    module.definitions.addDefinition(definition)
    // Flags the definition as a view model, the same marking Koin's viewModel DSL applies.
    definition.setIsViewModel()
  }
}

val buySubscriptionFragmentModule = module { BuySubscriptionFragmentDefinitionBlock(this) }
