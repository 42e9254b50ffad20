/*
 * Builds the chat-room view model from three services resolved in the calling Koin scope; no
 * caller parameters are read.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.fragments.main.chat.ChatRoomFragmentViewModel
import com.velvemex.nkenne.helper.FirestoreDatabaseHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChatRoomFragmentViewModelFactory : Function2<Scope, DefinitionParameters, ChatRoomFragmentViewModel> {
  /**
   * Each scope.get fails if that service has no Koin definition, so all three must be in a loaded
   * module.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters): ChatRoomFragmentViewModel =
      ChatRoomFragmentViewModel(
    firestoreDatabaseHelper = scope.get<FirestoreDatabaseHelper>(),
    sharedPreferenceHelper = scope.get<SharedPreferenceHelper>(),
    sharedWebService = scope.get<SharedWebService>()
  )

}
