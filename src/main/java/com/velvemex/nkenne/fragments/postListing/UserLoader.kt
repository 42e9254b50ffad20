/*
 * Loads the current user from the view model's sharedPrefHelper when invoked.
 */
package com.velvemex.nkenne.fragments.postListing

import com.velvemex.nkenne.data.User

private class UserLoader(private val viewModel: PostListingFragmentViewModel) {
    suspend operator fun invoke(): User? = viewModel.sharedPrefHelper.user()
}
