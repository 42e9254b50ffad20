/*
 * Builds the subscription-purchase view model from three caller-supplied strings, plus the
 * application and web service from the Koin scope.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.fragments.buySubscription.BuySubscriptionFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BuySubscriptionFragmentViewModelFactory : Function2<Scope, DefinitionParameters, BuySubscriptionFragmentViewModel> {
  /**
   * Values are read by position, so the caller must pass position, language, then fragment id. All
   * three are Strings, so a swapped order still compiles and mixes the values.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters): BuySubscriptionFragmentViewModel =
      BuySubscriptionFragmentViewModel(
    currentPosition = it.elementAt<String>(0, String::class),
    currentLanguage = it.elementAt<String>(1, String::class),
    androidApplication = scope.androidApplication(),
    sharedWebService = scope.get<SharedWebService>(),
    fragmentId = it.elementAt<String>(2, String::class)
  )

}
