/*
 * Creates the post comment view model from a post id supplied by the caller and from services
 * resolved in the Koin graph. The id arrives as the first creation parameter. The web service, the
 * post and user collections and the preference helper are looked up by class, so each of them must
 * be declared in a loaded module.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.fragments.main.community.forum.comments.PostCommentFragmentViewModel
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PostCommentViewModelDefinition :
    (Scope, DefinitionParameters) -> PostCommentFragmentViewModel {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PostCommentFragmentViewModel {
        // The value is read as a Long, so a boxed Int passed by the caller fails the cast.
        val postId: Long =parameters.elementAt(0, Long::class)
        return PostCommentFragmentViewModel(
            postId = postId,
            application = scope.androidApplication(),
            sharedWebService = scope.get(SharedWebService::class),
            postCollection = scope.get(OtherPostCollection::class),
            sharedPrefHelper = scope.get(SharedPreferenceHelper::class),
            userCollection = scope.get(UserCollection::class)
        )
    }
}
