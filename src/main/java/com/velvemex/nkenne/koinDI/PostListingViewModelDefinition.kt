package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.fragments.postListing.PostListingFragmentViewModel
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the post listing view model. The user id comes from the caller; all services come from
 * the Koin graph.
 */
internal object PostListingViewModelDefinition :
    (Scope, DefinitionParameters) -> PostListingFragmentViewModel {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PostListingFragmentViewModel {
        // Index 0 must hold the user id as a Long.
        val userId: Long=parameters.elementAt(0, Long::class)
        return PostListingFragmentViewModel(
            userId = userId,
            sharedPrefHelper = scope.get(SharedPreferenceHelper::class),
            postCollection = scope.get(OtherPostCollection::class),
            sharedWebService = scope.get(SharedWebService::class),
            application = scope.androidApplication(),
            networkHelper = scope.get(NetworkHelper::class),
            userCollection = scope.get(UserCollection::class)
        )
    }
}
