/*
 * Builds the blocked-users view model from two services resolved in the calling Koin scope.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.fragments.blockedUsers.BlockedUserFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BlockedUserFragmentViewModelFactory : Function2<Scope, DefinitionParameters, BlockedUserFragmentViewModel> {
  /**
   * Caller parameters are ignored, and a missing registration for either service makes resolution
   * fail.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters): BlockedUserFragmentViewModel =
      BlockedUserFragmentViewModel(
    sharedWebService = scope.get<SharedWebService>(),
    userCollection = scope.get<UserCollection>()
  )

}
