/*
 * Builds the post image preview view model from two ids supplied by the caller, plus services
 * looked up in the Koin graph.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.fragments.main.community.forum.imagePreview.PostImagesPreviewFragmentViewModel
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PostImagePreviewViewModelDefinition :
    (Scope, DefinitionParameters) -> PostImagesPreviewFragmentViewModel {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PostImagesPreviewFragmentViewModel {
        // The post id is at position 0, so the order in parametersOf must match. For example,
        // parametersOf(42L, null) gives post 42 and no shared id.
        val postId: Long =
            parameters.elementAt(0, Long::class)
        // Index 1 holds the shared post's id. It is declared nullable, so callers may pass null
        // here.
        val imageId: Long? =
            parameters.elementAt(1, Long::class)
        // The value at index 1 is passed to sharePostId, so a null there reaches the view model
        // unchanged. The network, user, post, web and preference services are resolved by class
        // from the current scope.
        return PostImagesPreviewFragmentViewModel(
            postId = postId,
            sharePostId = imageId,
            application = scope.androidApplication(),
            networkHelper = scope.get(NetworkHelper::class),
            userCollection = scope.get(UserCollection::class),
            postCollection = scope.get(OtherPostCollection::class),
            sharedWebService = scope.get(SharedWebService::class),
            sharedPrefHelper = scope.get(SharedPreferenceHelper::class)

        )
    }
}
