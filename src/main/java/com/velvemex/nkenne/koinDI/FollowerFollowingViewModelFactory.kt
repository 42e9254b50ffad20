/*
 * Builds the follower/following review view model from three positional parameters plus the web
 * service, user collection and preference helper resolved from the Koin scope.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.Review
import com.velvemex.nkenne.fragments.followerFollowingReview.FollowerFollowingReviewFragmentViewModel
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FollowerFollowingViewModelFactory :
    Function2<Scope, DefinitionParameters, FollowerFollowingReviewFragmentViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): FollowerFollowingReviewFragmentViewModel {
        // Callers must pass the count as a Long first, then the list, then the language code
        // String.
        val numberOfPeople = parameters.elementAt<Long>(0, Long::class)
        // This is fetched by the raw List class and typed as a nullable list of Review, so its
        // element type is not checked at this point.
        val speakerIDs: List<Review>? = parameters.elementAt(1, List::class)
        val languageCode: String =
            parameters.elementAt(2, String::class)

        return FollowerFollowingReviewFragmentViewModel(scope.get(SharedWebService::class, null, null),
            speakerIDs,
            scope.get(UserCollection::class, null, null),
            numberOfPeople,
            scope.get(SharedPreferenceHelper::class, null, null),
            languageCode)
    }
}
