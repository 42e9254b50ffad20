/*
 * Builds the auth view model from the Koin scope it is resolved in, and takes no caller
 * parameters.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.fragments.auth.AuthFragmentViewModel
import com.velvemex.nkenne.gamification.GamificationManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthFragmentViewModelFactory : Function2<Scope, DefinitionParameters, AuthFragmentViewModel> {
  /**
   * Each dependency comes from the scope, so resolution fails unless both services are registered
   * and an Android context was set when Koin started.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters): AuthFragmentViewModel =
      AuthFragmentViewModel(
    application = scope.androidApplication(),
    sharedWebService = scope.get<SharedWebService>(),
    gamificationManager = scope.get<GamificationManager>()
  )

}
