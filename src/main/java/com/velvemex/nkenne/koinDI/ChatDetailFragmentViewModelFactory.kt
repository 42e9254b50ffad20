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
   * The caller supplies five parameters by position: 0 room id (Long), then 1 profile image, 2
   * profile name and 3 profile id (Strings), then 4 premium flag (Boolean). Caller and reader must
   * use the same order. Everything else comes from the scope.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters): ChatDetailFragmentViewModel =
      ChatDetailFragmentViewModel(
    firestoreDatabaseHelper = scope.get<FirestoreDatabaseHelper>(),
    application = scope.androidApplication(),
    roomId = it.elementAt<Long>(0, Long::class),
    profileImage = it.elementAt<String>(1, String::class),
    profileName = it.elementAt<String>(2, String::class),
    profileId = it.elementAt<String>(3, String::class),
    sharedWebService = scope.get<SharedWebService>(),
    sharedPreferenceHelper = scope.get<SharedPreferenceHelper>(),
    networkHelper = scope.get<NetworkHelper>(),
    firebaseStorageHelper = scope.get<FirebaseStorageHelper>(),
    userCollection = scope.get<UserCollection>(),
    premiumUser = it.elementAt<Boolean>(4, Boolean::class)
  )

}
