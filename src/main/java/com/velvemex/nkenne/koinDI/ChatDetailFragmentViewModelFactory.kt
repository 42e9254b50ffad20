package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.fragments.chatDetail.ChatDetailFragmentViewModel
import com.velvemex.nkenne.helper.FirebaseStorageHelper
import com.velvemex.nkenne.helper.FirestoreDatabaseHelper
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChatDetailFragmentViewModelFactory : Function2<Scope, DefinitionParameters, ChatDetailFragmentViewModel> {
  /**
   * The caller supplies five parameters by position: 0 other user id (Long), then 1 other user name,
   * 2 other user image and 3 chat box id (Strings, the last two nullable), then 4 support-team flag
   * (Boolean). Caller and reader must use the same order. Everything else comes from the scope.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters): ChatDetailFragmentViewModel =
      ChatDetailFragmentViewModel(
    firestoreDatabaseHelper = scope.get<FirestoreDatabaseHelper>(),
    application = scope.androidApplication(),
    otherUserId = it.elementAt<Long>(0, Long::class),
    otherUserFullname = it.elementAt<String>(1, String::class),
    otherUserImage = it.elementAt<String?>(2, String::class),
    chatBoxId = it.elementAt<String?>(3, String::class),
    sharedWebService = scope.get<SharedWebService>(),
    sharedPrefHelper = scope.get<SharedPreferenceHelper>(),
    networkHelper = scope.get<NetworkHelper>(),
    firebaseStorageHelper = scope.get<FirebaseStorageHelper>(),
    userCollection = scope.get<UserCollection>(),
    isSupportTeam = it.elementAt<Boolean>(4, Boolean::class)
  )

}
