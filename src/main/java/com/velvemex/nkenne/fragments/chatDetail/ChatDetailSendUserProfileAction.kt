/*
 * Callback that sends the picked user's profile through the view model; the share-profile sheet
 * uses it.
 */
package com.velvemex.nkenne.fragments.chatDetail

import com.velvemex.nkenne.data.MinimalUser

internal class ChatDetailSendUserProfileAction(
    private val fragment: ChatDetailFragment
) : (MinimalUser) -> Unit {

    override fun invoke(minimalUser: MinimalUser) {
        fragment.viewModel.sendUserProfile(minimalUser)
    }
}
